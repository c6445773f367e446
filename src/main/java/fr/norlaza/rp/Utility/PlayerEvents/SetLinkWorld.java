/*
 * Works like the global link entry, but for one world: each player in the mode is mapped to the
 * world name whose link they are setting. A valid link, checked off the main thread with a HEAD
 * request for size and content type, is written under Monde.<world> in the world file and saved.
 * It is then sent to players currently in that world, and the mode ends. Typing exit ends the mode
 * unchanged, and commands are blocked meanwhile.
 */
package fr.norlaza.rp.Utility.PlayerEvents;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class SetLinkWorld implements Listener {

    /**
     * Maps a player's UUID to the world name being configured; the key being present is what marks
     * the mode.
     */
    public static HashMap<UUID, String> setlinkWorld = new HashMap<>();
    AccesFichierMonde AFMonde = new AccesFichierMonde();
    AccesFichierMessage AFM = new AccesFichierMessage();

    @EventHandler
    public void SetInChat(AsyncPlayerChatEvent event) {
        Player p = event.getPlayer();
        FileConfiguration config = AFMonde.FM();
        File file = AFMonde.getFile();

        if (setlinkWorld.containsKey(p.getUniqueId())) {
            event.setCancelled(true);
            if (event.getMessage().equalsIgnoreCase("exit")) {
                setlinkWorld.remove(p.getUniqueId());
                p.sendMessage(AFM.FM().getString("ExisteMod"));
                return;
            } else {
                // Unlike the global version, a message without http or https gets no reply; it is
                // only cancelled.
                if (event.getMessage().contains("https://") || event.getMessage().contains("http://")) {
                    Bukkit.getScheduler().runTaskAsynchronously(Main.GetInstance(), () -> {
                        String eventMessage = event.getMessage();
                        try {
                            URL url = new URL(eventMessage);

                            HttpURLConnection connection = null;
                            try {
                                connection = (HttpURLConnection) url.openConnection();
                                connection.setRequestMethod("HEAD");
                                String contentType = connection.getContentType();
                                int contentLength = connection.getContentLength();
                                // Integer megabytes for the size message: 1,500,000 bytes gives 1.
                                int fileMo = contentLength/1000000;
                                if (contentLength <= TailleRP.TailleFile().intValue()) {
                                    if (contentType == null) {
                                        p.sendMessage(AFM.FM().getString("ErreurDownload"));
                                        return;
                                    }
                                    if (contentType.contains("application/")) {
                                        // The world name is read back from the map here and again
                                        // when sending, so the entry is removed only after the
                                        // pack has gone out.
                                        config.set("Monde." + setlinkWorld.get(p.getUniqueId()).toString(), event.getMessage());
                                        try {
                                            // A failed save is printed to the console, but the
                                            // player is still told the link was sent and players
                                            // in that world still get it.
                                            config.save(file);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        p.sendMessage(AFM.FM().getString("RPSend"));
                                        for (Player all : Bukkit.getOnlinePlayers()) {
                                            // World names are compared ignoring case; for example,
                                            // a player in world_nether gets the pack set for
                                            // World_Nether.
                                            if (all.getWorld().getName().equalsIgnoreCase(setlinkWorld.get(p.getUniqueId()).toString())) {
                                                SetResourcePack.SetResourcePackWorld(all);
                                            }
                                        }
                                        // The mode ends only on success; refused sizes, wrong
                                        // content types and connection errors leave the player in
                                        // it to retry.
                                        setlinkWorld.remove(p.getUniqueId());
                                        return;
                                    } else {
                                        p.sendMessage(AFM.FM().getString("ErreurDownload"));
                                    }
                                }else{
                                    p.sendMessage(AFM.FM().getString("MaxTailleFichier").replace("<taille>", TailleRP.TailleFileMo()).replace("<tailleYouFile>",String.valueOf(fileMo)));
                                }

                            } finally {
                                if (connection != null) {
                                    connection.disconnect();
                                }
                            }
                        } catch (IOException ex) {
                            p.sendMessage(AFM.FM().getString("ErreurDownload"));
                            return;
                        }

                    });

                }
            }
        }
    }

    //Block Cmd
    @EventHandler
    public void RunCMD(PlayerCommandPreprocessEvent event){
        Player p = event.getPlayer();
        if (setlinkWorld.containsKey(p.getUniqueId())) {
            // Commands are cancelled while a world link is pending, and the player is sent the
            // InfoSetLink message.
            event.setCancelled(true);
            p.sendMessage(AFM.FM().getString("InfoSetLink"));

        }
    }
}
