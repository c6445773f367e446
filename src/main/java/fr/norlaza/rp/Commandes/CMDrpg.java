/*
 * Opens the main menu inventory for players who run rpg, behind a permission check and a
 * per-player cooldown of five seconds. The cooldown map is static and keyed by player UUID,
 * holding the time in milliseconds of each player's last accepted use. A blocked attempt shows the
 * seconds left and plays a refusal sound. Consoles get the CMDErreur message instead.
 */
package fr.norlaza.rp.Commandes;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Menu.Principale.MenuPrincipale;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDrpg implements CommandExecutor {
    AccesFichierMessage AFM = new AccesFichierMessage();
    MenuPrincipale MP = new MenuPrincipale();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        //console
        if(!(sender instanceof Player)&& cmd.getName().equalsIgnoreCase("rpg")){
            Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("CMDErreur"));
        }

        if(sender instanceof Player) {
            Player player = (Player) sender;

            if (cmd.getName().equalsIgnoreCase("rpg")) {

                if (player.hasPermission("cmd.rpg.life-rp")) {

                    int cooldownTime = 5;//delais de la commande bloquer
                    if(cooldownsCmdrpg.containsKey(player.getUniqueId())) {

                        // Both times are cut to whole seconds before subtracting; e.g. a stored
                        // 10,000,500 ms and a current 10,002,900 ms give (10,000 + 5) - 10,002 =
                        // 3, so the player is told 3 seconds remain.
                        long secondsLeft = ((cooldownsCmdrpg.get(player.getUniqueId())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);



                        if(secondsLeft>0) {
                            String time = String.valueOf(secondsLeft);
                            player.sendMessage(AFM.FM().getString("CooldownCMD").replace("<time>",time));
                            player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 10);
                            return false;
                        }else{
                            if(secondsLeft==cooldownTime) {
                                cooldownsCmdrpg.remove(player.getUniqueId());
                            }
                        }

                    }

                    // The timestamp is overwritten on every accepted use, so the cooldown always
                    // counts from the latest opening.
                    cooldownsCmdrpg.put(player.getUniqueId(), System.currentTimeMillis());

                    player.openInventory(MP.Principale(player));


                } else {
                    player.sendMessage(AFM.FM().getString("Permission"));
                }


        }
        }

        // Always returns true, so Bukkit never sends the usage text for this command.
        return true;
    }
    public static Map<UUID, Long> cooldownsCmdrpg = new HashMap<UUID, Long>();
}
