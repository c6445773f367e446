/*
 * Fetches the latest version string of a SpigotMC resource off the main thread and passes it to a
 * caller's consumer; the plugin runs the task and logs failures.
 */
package fr.norlaza.rp.Utility.CheckUpdate;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    // lit hors du thread principal la derniere version de la ressource sur SpigotMC
    public void getVersion(final Consumer<String> consumer) {
        // adresse de l'API de SpigotMC, changeable par la propriete systeme spigotmc.api
        String api = System.getProperty("spigotmc.api", "https://api.spigotmc.org/");
        // The consumer runs on the async thread, and only when the reply holds a token; on an
        // IOException it is never called and only a log line is left.
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            try (InputStream inputStream = new URL(api + "legacy/update.php?resource=" + this.resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
                if (scanner.hasNext()) {
                    // Scanner.next stops at whitespace, so a reply "2.1 beta" would give "2.1".
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                this.plugin.getLogger().info("Impossible de verifier les mises a jour : " + exception.getMessage());
            }
        });
    }
}
