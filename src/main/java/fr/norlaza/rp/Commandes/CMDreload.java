/*
 * Reloads the plugin configuration through the rpr command. A console sender always triggers a
 * reload along with the ConfigReload message, while a player needs cmd.rpr.life-rp or gets the
 * Permission message instead.
 */
package fr.norlaza.rp.Commandes;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDreload implements CommandExecutor {
    AccesFichierMessage AFM = new AccesFichierMessage();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        //console
        if(!(sender instanceof Player)&& cmd.getName().equalsIgnoreCase("rpr")){
            // The message is sent before the reload runs, so it is shown even if the reload goes
            // wrong.
            Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("ConfigReload"));
            Main.GetInstance().reloadConfig();
        }

        if(sender instanceof Player) {
            Player player = (Player) sender;


            if (cmd.getName().equalsIgnoreCase("rpr")) {

                if (player.hasPermission("cmd.rpr.life-rp")) {

                    player.sendMessage(AFM.FM().getString("reload"));
                    // reloadConfig rereads the configuration from disk, so later getConfig()
                    // reads, such as the chart values in BStatsCheck, see the new values.
                    Main.GetInstance().reloadConfig();

                } else {
                    player.sendMessage(AFM.FM().getString("Permission"));
                }
            }
        }

    return false;
    }
}
