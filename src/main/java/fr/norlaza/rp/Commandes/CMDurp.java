/*
 * Handles the urp command, which applies a resource pack to the player who runs it. A console
 * sender only gets the CMDErreur message. A player needs the cmd.urp.life-rp permission and must
 * be past a per-player cooldown kept in a shared static map. The config then picks the pack: a
 * per-world pack when Perworld is true and Monde.yml exists, or the global pack when Global.Lien
 * is set. Every path returns false.
 */
package fr.norlaza.rp.Commandes;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;
import fr.norlaza.rp.Utility.PlayerEvents.SetResourcePack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDurp implements CommandExecutor {

    AccesFichierMonde AFMonde = new AccesFichierMonde();
    AccesFichierMessage AFM = new AccesFichierMessage();
    /**
     * Last accepted use per player in epoch milliseconds; it is static, so every instance of the
     * command shares it.
     */
    public static Map<UUID, Long> cooldownsCmdURP = new HashMap<UUID, Long>();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

        if (!(sender instanceof Player)){
            if(cmd.getName().equalsIgnoreCase("urp")){
                Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("CMDErreur"));
            }
        }

        File FileMonde = AFMonde.getFile();

        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("urp")) {
                if (player.hasPermission("cmd.urp.life-rp")) {

                    if(cooldownsCmdURP.containsKey(player.getUniqueId())){
                        int cooldownTime = 5;
                        // Whole seconds left, e.g. a stored 1,000,000 ms and a current 1,002,000
                        // ms give 1000 + 5 - 1002 = 3, so the player is told 3 and refused.
                        long secondsLeft = ((cooldownsCmdURP.get(player.getUniqueId()) / 1000) + cooldownTime) - (System.currentTimeMillis() / 1000);
                        if(secondsLeft>0){

                            String time = String.valueOf(secondsLeft);

                            player.sendMessage(AFM.FM().getString("CooldownCMD").replace("<time>" , time));
                            player.playSound(player.getLocation() , Sound.ENTITY_VILLAGER_NO, 100 , 10);
                            return false;
                        }else if(secondsLeft==cooldownTime) {
                            cooldownsCmdURP.remove(player.getUniqueId());
                        }
                    }
                    // Reached only when no cooldown remains or none was stored, so each accepted
                    // use restarts the 5-second window.
                    cooldownsCmdURP.put(player.getUniqueId(), System.currentTimeMillis());





                    // Perworld takes priority; with it off, nothing is applied unless Global.Lien
                    // is non-empty.
                    if(Main.GetInstance().getConfig().getBoolean("Perworld")){
                        if (FileMonde.exists()){
                            SetResourcePack.SetResourcePackWorld(player);
                        }else{
                            player.sendMessage(AFM.FM().getString("WorldNoLinkPlayer"));
                        }

                    }else if(!(Main.GetInstance().getConfig().getBoolean("Perworld")) && !(Main.GetInstance().getConfig().getString("Global.Lien").isEmpty())){

                        SetResourcePack.SetResourcePackGlobal(player);

                    }


                }else{

                    player.sendMessage(AFM.FM().getString("Permission"));
                }
            }

        }
        return false;
    }
}
