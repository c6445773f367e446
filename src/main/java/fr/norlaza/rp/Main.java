/*
 * Plugin entry point: on enable it stores the running instance and, only on server versions whose
 * text mentions 1.9 through 1.16, starts metrics, registers commands and listeners, optionally
 * checks for updates, runs the resource pack file check and announces startup. On any other
 * version it logs the Compatible message and disables itself. Other classes reach the plugin and
 * its configuration through the static instance.
 */
package fr.norlaza.rp;

import fr.norlaza.rp.Bstats.BStatsCheck;
import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.CheckFichierPlugin;
import fr.norlaza.rp.Utility.CheckUpdate.UpdateChecker;
import fr.norlaza.rp.Utility.Manage.Commanderegister;
import fr.norlaza.rp.Utility.Manage.ListenerGlobal;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main instance;
    AccesFichierMessage AFM = new AccesFichierMessage();

    @Override
    public void onEnable() {
        // Set first because BStatsCheck and the reload command call GetInstance, which returns
        // null until this line runs.
        instance = this;
        // version de serveur compatible.
        if (Bukkit.getVersion().contains("1.16") || Bukkit.getVersion().contains("1.15") || Bukkit.getVersion().contains("1.14") || Bukkit.getVersion().contains("1.13") || Bukkit.getVersion().contains("1.12") || Bukkit.getVersion().contains("1.11") || Bukkit.getVersion().contains("1.10") || Bukkit.getVersion().contains("1.9")) {
            BStatsCheck.Check();
            new Commanderegister().registersCommandes(this);
            new ListenerGlobal().registersListener(this);

            /*
             * Verification de mise a jour du plugin
             */
            if (getConfig().getBoolean("CheckUpdate")) {
                // Reached only when CheckUpdate is true in the configuration; getBoolean reads a
                // missing key as false, which leads to the UpdateOFF message.
                new UpdateChecker(this, 75527).getVersion(version -> {
                    // The callback compares the installed version with the fetched one as plain
                    // text, ignoring case, so any difference, older or newer, is reported as
                    // Update.
                    if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                        Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("UpdateNo"));
                    } else {
                        Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("Update"));
                    }
                });
            } else {
                Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("UpdateOFF"));
            }

            /*
             * fin de mise a jour.
             */

            /*
             * Lire Fichier ressourcepack
             */
            CheckFichierPlugin.RunCheck();

            // Demarage
            Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("PluginOn"));
        } else {
            Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("Compatible"));
            // Disabling through the plugin manager also runs onDisable, so PluginOff is printed
            // right after the Compatible message.
            getServer().getPluginManager().disablePlugin(this);
        }

    }


    @Override
    public void onDisable() {
        // Arrêt
        Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("PluginOff"));
    }

    /**
     * Returns null until onEnable has run.
     */
    public static Main GetInstance() {
        return instance;
    }
}
