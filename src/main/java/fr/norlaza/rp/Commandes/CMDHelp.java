/*
 * Handles the rph command by sending help text from the message file. Consoles get the CMDErreur
 * message, a player with cmd.rph.life-rp and no arguments gets InfoHelp, and a player without the
 * permission gets the Permission message.
 */
package fr.norlaza.rp.Commandes;

import fr.norlaza.rp.Fichier.AccesFichierMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDHelp implements CommandExecutor {
    AccesFichierMessage AFM = new AccesFichierMessage();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        //console
        if(!(sender instanceof Player)&& cmd.getName().equalsIgnoreCase("rph")){
            Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("CMDErreur"));

        }


        if(sender instanceof Player){
            Player player = (Player) sender;


            if(cmd.getName().equalsIgnoreCase("rph")){

                // A player with the permission who passes any arguments receives no message at
                // all.
                if(player.hasPermission("cmd.rph.life-rp")){


                    //verification de la commade
                    if(args.length == 0){
                        player.sendMessage(AFM.FM().getString("InfoHelp"));
                        return false;
                    }


                }else{
                    player.sendMessage(AFM.FM().getString("Permission"));

                }


            }
        }
        // Every path ends here with false, so Bukkit sends the command's usage text, if the plugin
        // description defines one.
        return false;






    }
}
