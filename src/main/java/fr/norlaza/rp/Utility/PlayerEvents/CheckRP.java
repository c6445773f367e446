/*
 * Replies to a player's resource pack status with messages from the message file, but only when a
 * pack link is configured for that player. With Perworld on, that link is the player's world
 * entry; otherwise it is the single Global.Lien link. Accepting and loading each get a message.
 * Declining schedules a task a second later that kicks non-operators when Kick is on and otherwise
 * only tells the player. Any other status gets no reply.
 */
package fr.norlaza.rp.Utility.PlayerEvents;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;

public class CheckRP implements Listener {

    /**
     * Static accessors for the world-link file and the message file, shared by every instance and
     * by the static handler.
     */
    static AccesFichierMonde AFMonde = new AccesFichierMonde();
    static AccesFichierMessage AFM = new AccesFichierMessage();


    @EventHandler
    public static void CheckStatus(PlayerResourcePackStatusEvent event) {
        Player player = event.getPlayer();

        FileConfiguration config = AFMonde.FM();
        File file = AFMonde.getFile();

        // In per-world mode the world file must exist and the key Monde.<world name> must hold a
        // non-empty link, or the event is ignored; for example, a player in a world with no entry
        // gets no message at all.
        if (Main.GetInstance().getConfig().getBoolean("Perworld")) {
            if (!file.exists()) {
                return;
            } else {
                if (config.getString("Monde." + player.getWorld().getName()) ==null) {
                    return;
                }else{
                    if (config.getString("Monde." + player.getWorld().getName()).isEmpty()) {
                        return;
                    }else{
                        if (config.getString("Monde." + player.getWorld().getName()) !=null &&
                                config.getString("Monde." + player.getWorld().getName()).isEmpty() == false) {
                            if (event.getStatus().equals(PlayerResourcePackStatusEvent.Status.ACCEPTED)) {
                                player.sendMessage(AFM.FM().getString("PackAccepter"));

                            }
                            if (event.getStatus().equals(PlayerResourcePackStatusEvent.Status.SUCCESSFULLY_LOADED)) {
                                player.sendMessage(AFM.FM().getString("SuccerLoad"));

                            }

                            if (event.getStatus().equals(PlayerResourcePackStatusEvent.Status.DECLINED)) {

                                // The delay of 20 ticks, one second at the normal tick rate, runs
                                // the reaction on the main thread after the status event has
                                // finished.
                                Bukkit.getScheduler().runTaskLater(Main.GetInstance(), new Runnable() {
                                    public void run() {
                                        // Kick is read when the task runs, not when the pack was
                                        // declined, so a config reload within that second changes
                                        // the outcome.
                                        if (Main.GetInstance().getConfig().getBoolean("Kick")) {
                                            // Operators are never kicked; they get the same
                                            // PackRefuser message as when kicking is off.
                                            if (!player.isOp()){
                                                player.kickPlayer(AFM.FM().getString("AccepterDenie"));
                                            }else{
                                                player.sendMessage(AFM.FM().getString("PackRefuser"));
                                            }

                                        }else{
                                            player.sendMessage(AFM.FM().getString("PackRefuser"));
                                        }
                                    }
                                }, 20);
                            }
                        }
                    }
                }
            }
        }else{
            // In global mode an empty Global.Lien means no pack was sent, so status events are
            // ignored.
            if (Main.GetInstance().getConfig().getString("Global.Lien").isEmpty()){
                return;
            }else{
                if (event.getStatus().equals(PlayerResourcePackStatusEvent.Status.ACCEPTED)) {
                    player.sendMessage(AFM.FM().getString("PackAccepter"));

                }
                if (event.getStatus().equals(PlayerResourcePackStatusEvent.Status.SUCCESSFULLY_LOADED)) {
                    player.sendMessage(AFM.FM().getString("SuccerLoad"));

                }

                // Same delayed decline handling as the per-world branch.
                if (event.getStatus().equals(PlayerResourcePackStatusEvent.Status.DECLINED)) {

                    Bukkit.getScheduler().runTaskLater(Main.GetInstance(), new Runnable() {
                        public void run() {
                            if (Main.GetInstance().getConfig().getBoolean("Kick")) {
                                if (!player.isOp()){
                                    player.kickPlayer(AFM.FM().getString("AccepterDenie"));
                                }else{
                                    player.sendMessage(AFM.FM().getString("PackRefuser"));
                                }

                            }else{
                                player.sendMessage(AFM.FM().getString("PackRefuser"));
                            }
                        }
                    }, 20);
                }
            }
        }
    }
}
