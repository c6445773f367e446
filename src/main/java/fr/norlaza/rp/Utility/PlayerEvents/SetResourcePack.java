/*
 * Sends a server resource pack to a player, either from the global link in the plugin config or
 * from the player's world entry in the world file. Both entry points send a HEAD request to the
 * link and read its content type and length. The pack is set only when the length is within the
 * TailleRP limit and the type contains "application/". Otherwise a message from the message file
 * is sent. An empty link falls back to the fixed default pack URL.
 */
package fr.norlaza.rp.Utility.PlayerEvents;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetResourcePack {

    /**
     * AFM supplies message strings by key; AFMonde supplies the world configuration, whose Monde
     * section maps world names to links.
     */
    static AccesFichierMessage AFM = new AccesFichierMessage();
    static AccesFichierMonde AFMonde = new AccesFichierMonde();

    /**
     * Reads Global.Lien and runs the network check in an asynchronous scheduler task, so the HEAD
     * request does not block the calling thread.
     */
    public static void SetResourcePackGlobal(Player player){

        ConfigurationSection cp = AFMonde.FM();


        if (Main.GetInstance().getConfig().getString("Global.Lien").isEmpty()) {

            // Only operators in a world listed under Monde are told that no link is set; every
            // player still receives the default pack below.
            if (player.isOp()) {
                if (cp.getConfigurationSection("Monde").getKeys(false).contains(player.getWorld().getName())) {
                    player.sendMessage(AFM.FM().getString("SetResourcePackNoLinkWorld"));
                }
            }

            // No link configured: send the default pack URL
            player.setResourcePack("https://download.mc-packs.net/pack/");

        }else if (!Main.GetInstance().getConfig().getString("Global.Lien").isEmpty()) {

            Bukkit.getScheduler().runTaskAsynchronously(Main.GetInstance(), () -> {

                final String link = Main.GetInstance().getConfig().getString("Global.Lien");

                try {

                    URL url = new URL(link);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    try {
                        // Only the headers are needed to check type and size
                        connection.setRequestMethod("HEAD");

                        final String contentType = connection.getContentType();
                        final int filesize = connection.getContentLength();
                        // Integer division by one million gives whole megabytes for the message,
                        // e.g. 25,400,000 bytes gives 25.
                        final int responseSizeMB = filesize / 1000000;


                        // getContentLength returns -1 when the response has no length header, and
                        // that value is compared with the limit unchanged.
                        if (filesize <= TailleRP.TailleFile().intValue()) {

                            // A missing Content-Type header is reported as a download error rather
                            // than as a wrong file type.
                            if (contentType == null) {
                                player.sendMessage(AFM.FM().getString("ErreurDownload"));
                            }

                            else if (contentType.contains("application/")) {

                                player.setResourcePack(Main.GetInstance().getConfig().getString("Global.Lien"));

                            } else {

                                player.sendMessage(AFM.FM().getString("ErreurDownloadPlayer"));

                            }

                        } else {

                            // Operators see the configured limit and the actual size in megabytes,
                            // filled into the <taille> and <tailleYouFile> placeholders; other
                            // players get the generic error.
                            if (player.isOp()) {
                                player.sendMessage(AFM.FM().getString("MaxTailleFichier").replace("<taille>", TailleRP.TailleFileMo()).replace("<tailleYouFile>", String.valueOf(responseSizeMB)));

                            } else {

                                player.sendMessage(AFM.FM().getString("ErreurDownloadPlayer"));

                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    // A malformed URL is also an IOException, so it ends here with the download
                    // error message too.
                    player.sendMessage(AFM.FM().getString("ErreurDownload"));
                }
            });
        }
    }
    /**
     * Looks up Monde.<world name> in the world file and runs the same HEAD check on the calling
     * thread; a null or empty entry falls back to the default pack.
     */
    public static void SetResourcePackWorld(Player player){

        FileConfiguration cp = AFMonde.FM();

        String Link = cp.getString("Monde." + player.getWorld().getName());

        if (cp.getString("Monde." + player.getWorld().getName()) != null && !cp.getString("Monde." + player.getWorld().getName()).isEmpty()) {
            if(cp.getString("Monde." + player.getWorld().getName()) != null || !cp.getString("Monde." + player.getWorld().getName()).isEmpty()){
                try {


                    URL url = new URL(Link);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    try {
                        // Only the headers are needed to check type and size
                        connection.setRequestMethod("HEAD");

                        final String contentType = connection.getContentType();
                        final int filesize = connection.getContentLength();
                        final int responseSizeMB = filesize / 1000000;

                        if (filesize <= TailleRP.TailleFile().intValue()) {


                            // Here a missing content type and a non-application type lead to the
                            // same player error.
                            if (contentType != null && contentType.contains("application/")) {

                                player.setResourcePack(cp.getString("Monde." + player.getWorld().getName()));

                            } else {

                                player.sendMessage(AFM.FM().getString("ErreurDownloadPlayer"));

                            }

                        } else {

                            if (player.isOp()) {
                                player.sendMessage(AFM.FM().getString("MaxTailleFichier").replace("<taille>", TailleRP.TailleFileMo()).replace("<tailleYouFile>", String.valueOf(responseSizeMB)));
                                return;
                            } else {
                                player.sendMessage(AFM.FM().getString("ErreurDownloadPlayer"));
                            }
                        }
                        connection.disconnect();
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    // On an IO failure in this path, the stack trace goes to the log and the
                    // player receives no message.
                    e.printStackTrace();
                }
            }
        }else {

            if (player.isOp()) {
                player.sendMessage(AFM.FM().getString("SetResourcePackNoLinkWorld"));
            }
            // No link for this world: send the default pack URL
            player.setResourcePack("https://download.mc-packs.net/pack/");

        }
    }
}
