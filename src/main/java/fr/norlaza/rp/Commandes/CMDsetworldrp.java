/*
 * Lets a player assign a resource pack link to a world with swrp <world> <link>, and offers tab
 * completion for both arguments. After the permission check and a five-second cooldown like the
 * rpg command's, the link is probed with an HTTP HEAD request on an asynchronous task. If the
 * reported size is within TailleRP's limit and the content type is an application type, the
 * world's entry in the world file is set and saved, and online players in that world get the pack
 * through SetResourcePack. Tab completion offers loaded world names for the first argument and a
 * version-specific pack link for the second.
 */
package fr.norlaza.rp.Commandes;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;
import fr.norlaza.rp.Menu.ListeMonde.ListeMonde;
import fr.norlaza.rp.Utility.PlayerEvents.SetResourcePack;
import fr.norlaza.rp.Utility.PlayerEvents.TailleRP;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * As a TabExecutor, one object serves both command execution and tab completion for swrp.
 */
public class CMDsetworldrp implements TabExecutor {
    AccesFichierMonde AFMonde = new AccesFichierMonde();
    AccesFichierMessage AFM = new AccesFichierMessage();
    ListeMonde LM = new ListeMonde();


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        //console
        if(!(sender instanceof Player)&& cmd.getName().equalsIgnoreCase("swrp")){
            Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("CMDErreur"));

        }


        if(sender instanceof Player){
            Player player = (Player) sender;

            // Fetched up front and held in final locals so the asynchronous lambda below saves
            // through this same configuration object and file.
            final FileConfiguration M = AFMonde.FM();
            final File Fm = AFMonde.getFile();

            if(cmd.getName().equalsIgnoreCase("swrp")){

                if(player.hasPermission("cmd.swrp.life-rp")){

                    int cooldownTime = 5;//delais de la commande bloquer
                    if(cooldownsCmdswrp.containsKey(player.getUniqueId())) {

                        long secondsLeft = ((cooldownsCmdswrp.get(player.getUniqueId())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);



                        if(secondsLeft>0) {
                            String time = String.valueOf(secondsLeft);
                            player.sendMessage(AFM.FM().getString("CooldownCMD").replace("<time>",time));
                            player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 10);
                            return false;
                        }else{
                            if(secondsLeft==cooldownTime) {
                                cooldownsCmdswrp.remove(player.getUniqueId());
                            }
                        }

                    }

                    // The cooldown is recorded before the arguments are checked, so a call with
                    // wrong arguments also starts the five-second wait.
                    cooldownsCmdswrp.put(player.getUniqueId(), System.currentTimeMillis());


                    // Exactly two arguments are accepted: zero, one or more than two all end with
                    // the InfoCmdSetWorld usage text and return false.
                    if (args.length == 0){
                        player.sendMessage(AFM.FM().getString("InfoCmdSetWorld"));
                        return false;
                    }

                    if(args.length == 1){
                        // With only a world name given, that name replaces the world placeholder
                        // in the usage text.
                        player.sendMessage(AFM.FM().getString("InfoCmdSetWorld").replace("<nom du monde>",args[0]));
                        return false;
                    }

                    if(args.length > 2){
                        player.sendMessage(AFM.FM().getString("InfoCmdSetWorld"));
                        return false;
                    }

                    if(!args[1].contains("https://")&&!args[1].contains("http://")){
                        player.sendMessage(AFM.FM().getString("InfoSetLink"));
                    }else{




                        //lancement en multithread
                        Bukkit.getScheduler().runTaskAsynchronously(Main.GetInstance(), () -> {

                            String link = args[1];
                            try {
                                // A malformed link throws MalformedURLException, a kind of
                                // IOException, so it lands in the outer catch and only a stack
                                // trace is printed, with no message to the player.
                                URL url = new URL(link);

                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                try {
                                    // HEAD asks only for headers, so the size and type are learned
                                    // without downloading the pack.
                                    connection.setRequestMethod("HEAD");
                                    String contentType = connection.getContentType();
                                    // getContentLength gives -1 when the server sends no length
                                    // header.
                                    int contentLength = connection.getContentLength();



                                    // Over the limit, the player sees TailleRP's limit text and
                                    // their file size in whole megabytes by integer division; e.g.
                                    // 52,400,000 bytes shows as 52.
                                    if(!(contentLength<=TailleRP.TailleFile())){
                                        player.sendMessage(AFM.FM().getString("MaxTailleFichier").replace("<taille>",TailleRP.TailleFileMo()).replace("<tailleYouFile>",String.valueOf(contentLength/1000000)));
                                    } else{
                                        // A type such as application/zip or
                                        // application/octet-stream passes; a null type or one like
                                        // text/html gets ErreurDownload.
                                        if(contentType != null && contentType.contains("application/")){




                                            if(args.length == 2){

                                                // The world must currently be loaded under this
                                                // name, otherwise WorldNoExiste is sent and nothing
                                                // is stored.
                                                if (Bukkit.getServer().getWorld(args[0])!=null) {
                                                    // The link is stored under Monde.<world name>,
                                                    // replacing any earlier link for the same world.
                                                    M.set("Monde." + args[0], args[1]);
                                                    try {
                                                        // A failed save only prints the stack trace; the
                                                        // players below still get the pack, and the
                                                        // confirmation is still sent.
                                                        M.save(Fm);
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }

                                                    // Only players currently in the named world,
                                                    // compared ignoring case, receive the pack here.
                                                    for (Player p : Bukkit.getOnlinePlayers()) {

                                                        //Applique le ressourcepack aux joueurs du monde choisi
                                                        if (p.getWorld().getName().equalsIgnoreCase(args[0])) {


                                                            SetResourcePack.SetResourcePackWorld(p);

                                                        }
                                                    }


                                                    //Message confirmation
                                                    player.sendMessage(AFM.FM().getString("SetWorld").replace("<nameworld>", args[0]));

                                                } else{
                                                    player.sendMessage(AFM.FM().getString("WorldNoExiste").replace("<nameworld>", args[0]));
                                                }

                                            }

                                        }else{
                                            player.sendMessage(AFM.FM().getString("ErreurDownload"));
                                        }


                                    }


                                } finally {
                                    // Runs whether the checks succeed or throw, so the connection
                                    // is released on every path.
                                    connection.disconnect();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        });

                    }

                } else{
                    player.sendMessage(AFM.FM().getString("Permission"));
                }


            }

        }



        return false;
    }
    /**
     * Per-player last-use times in milliseconds for swrp, kept apart from the rpg command's map so
     * each command has its own cooldown.
     */
    public static Map<UUID, Long> cooldownsCmdswrp = new HashMap<UUID, Long>();


    /**
     * Filled by onTabComplete without duplicates; entries are added but never removed here, and
     * the same list object is returned to every caller.
     */
    public static List<String> resultargs1 = new ArrayList<String>();//resultat de args[0]
    public static List<String> resultargs2 = new ArrayList<String>();//resultat de args[1]


    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        // While the first argument is being typed, args has length 1, so args.length < 2 covers
        // the world name and length 2 covers the link.
        if(command.getName().equalsIgnoreCase("swrp")){

            if(args.length > 2 ){
                // Returning null makes Bukkit fall back to its default completion with online
                // player names.
                return null;
            }

            if(args.length<2){

                // Each loaded world's name is added once, guarded by contains, so repeated tab
                // presses don't duplicate entries.
                for (int i=0;i<Bukkit.getServer().getWorlds().size();i++) {

                    if(!resultargs1.contains(Bukkit.getServer().getWorlds().get(i).getName())){
                        resultargs1.add(Bukkit.getServer().getWorlds().get(i).getName());
                    }

                }


                return resultargs1 ;
            }else if(args.length==2){
                // The link depends only on the server version, so this list holds a single entry
                // while that version stays the same.
                if(!resultargs2.contains(LienFaithful())){
                    resultargs2.add(LienFaithful());
                }

                return resultargs2 ;
            }


        }

        return null;
    }

    /**
     * Picks the pack link for the first version, in the order 1.9, 1.10 up to 1.16, whose text
     * appears in the server version string, and returns null when none matches.
     */
    public String LienFaithful(){
        String link = null;
        // Order matters here: each check returns at once, so the first match wins.
        if(Bukkit.getVersion().contains("1.9")){
             link="https://www.dropbox.com/s/2d3d4dpv6jwygzx/Faithful-1.9.zip?dl=1";
            return link;
        }
        if(Bukkit.getVersion().contains("1.10")){
            link="https://www.dropbox.com/s/2xt6gdl6zr504nd/Faithful-1.10.zip?dl=1";
            return link;
        }
        if(Bukkit.getVersion().contains("1.11")){
            link="https://www.dropbox.com/s/fe30x4oe4zm1y1l/Faithful-1.11.zip?dl=1";
            return link;
        }
        if(Bukkit.getVersion().contains("1.12")){
            link="https://www.dropbox.com/s/lx2edgrjcaxps4i/Faithful-1.12.zip?dl=1";
            return link;
        }
        if(Bukkit.getVersion().contains("1.13")){
            link="https://www.dropbox.com/s/d9pmrqic6gnvpge/Faithful-1.13.zip?dl=1";
            return link;
        }
        if(Bukkit.getVersion().contains("1.14")){
            link="https://www.dropbox.com/s/7m8u01bp1jbuxwk/Faithful-1.14.zip?dl=1";
            return link;
        }
        if(Bukkit.getVersion().contains("1.15")){
            link="https://www.dropbox.com/s/mzfoooewz3zlwix/Faithful-1.15.zip?dl=1";
            return link;
        }
        if(Bukkit.getVersion().contains("1.16")){
            link="https://www.dropbox.com/s/8z7386l7tz6jjpv/Faithful-1.16.zip?dl=1";
            return link;
        }
        return link;
    }





}
