/*
 * Keeps the plugin's files in shape from a repeating main-thread task. Each run loads Monde.yml
 * afresh, gives it a Monde section if it has none, and drops entries under Monde whose world is
 * not loaded. It then recreates Monde.yml and the default config.yml if they are missing. The two
 * checks act only on a file that already exists, so on a first run the file is created at the end
 * and checked from the next run on.
 */
package fr.norlaza.rp.Fichier;

import fr.norlaza.rp.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CheckFichierPlugin {
    static AccesFichierMonde AFMonde = new AccesFichierMonde();


    public static void RunCheck() {

        // Scheduled on the main thread with a 20-tick first delay, so the Bukkit world lookups in
        // CheckWorld run synchronously.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.GetInstance(), new Runnable() {
            @Override
            public void run() {


                CheckFichierPlugin.CheckNull();
                CheckFichierPlugin.CheckWorld();
                CheckFichierPlugin.Create();
                CheckFichierPlugin.CreateConfig();

            }

        }, 20L, 0L);

    }


    public static void CreateConfig() {

        // Bukkit writes the bundled config.yml only when none exists, so edits to an existing file
        // are kept.
        Main.GetInstance().saveDefaultConfig();

    }

    public static void Create() {
        CreateConfigFile();

        File file = AFMonde.getFile();
        if (!file.exists()) {

            FileConfiguration config = YamlConfiguration.loadConfiguration(getFile());


            config.addDefault("Monde", null);

            try {
                config.save(getFile());
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Creates the data folder and an empty Monde.yml when they are absent; Create calls this
     * first.
     */
    public static void CreateConfigFile() {

        if (!Main.GetInstance().getDataFolder().exists()) {
            Main.GetInstance().getDataFolder().mkdir();
        }
        File file = new File(Main.GetInstance().getDataFolder(), "Monde.yml");

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static File getFile() {

        return new File(Main.GetInstance().getDataFolder(), "Monde.yml");

    }


    public static void CheckNull() {

        FileConfiguration config = AFMonde.FM();
        File file = AFMonde.getFile();
        if (file.exists()) {
            // Writing and then clearing a child key leaves an empty Monde section in the saved
            // file, so CheckWorld later finds a section to iterate.
            if (config.getString("Monde") == null) {
                config.set("Monde.Erreur", "Fichier Null");
                try {
                    config.save(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                config.set("Monde.Erreur", null);

                try {
                    config.save(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }


        }


    }


    public static void CheckWorld() {

        FileConfiguration config = AFMonde.FM();
        File file = AFMonde.getFile();
        // A second, separate load is iterated, so removing keys from config does not change the
        // key set being looped over.
        ConfigurationSection config2 = AFMonde.FM();
        if (file.exists()) {
            for (String name : config2.getConfigurationSection("Monde").getKeys(false)) {
                if ((Bukkit.getServer().getWorld(name) == null)) {

                    // Each removal is saved at once, and config keeps the earlier removals, so
                    // every save holds all of them.
                    config.set("Monde." + name, null);
                    try {
                        config.save(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            }

        }

    }


}
