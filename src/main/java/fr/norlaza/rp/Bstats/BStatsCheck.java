/*
 * Sets up usage statistics reporting for the plugin at startup, choosing one of two metrics
 * classes by the server version string. Servers whose version text mentions 1.13 through 1.16 get
 * Metrics, and every other version gets Metrics1_9. Both branches register the same two pie
 * charts, each reading its value from the plugin configuration through Main.GetInstance(), so
 * Main's instance must already be set before Check runs.
 */
package fr.norlaza.rp.Bstats;

import fr.norlaza.rp.Main;

import java.util.concurrent.Callable;

import org.bukkit.Bukkit;

public class BStatsCheck {

    public static void Check() {

        int pluginId = 8620;

        // Matching is by substring of the full version text, so any version string without one of
        // these four goes to the else branch.
        if (Bukkit.getServer().getVersion().contains("1.16") || Bukkit.getServer().getVersion().contains("1.15") || Bukkit.getServer().getVersion().contains("1.14") || Bukkit.getServer().getVersion().contains("1.13")) {
            Metrics metrics = new Metrics(Main.GetInstance(), pluginId);
            metrics.addCustomChart(new Metrics.SimplePie("check_update", new Callable<String>() {
                @Override
                public String call() {
                    // The value is read when the chart asks for it rather than captured now, so it
                    // follows the current configuration; a missing key gives null.
                    return Main.GetInstance().getConfig().getString("CheckUpdate");
                }
            }));
            metrics.addCustomChart(new Metrics.SimplePie("langue_check", new Callable<String>() {
                @Override
                public String call() {
                    return Main.GetInstance().getConfig().getString("Langue");
                }
            }));
        } else {
            Metrics1_9 metrics1_9 = new Metrics1_9(Main.GetInstance(), pluginId);
            metrics1_9.addCustomChart(new Metrics1_9.SimplePie("check_update", new Callable<String>() {
                @Override
                public String call() {
                    return Main.GetInstance().getConfig().getString("CheckUpdate");
                }
            }));
            metrics1_9.addCustomChart(new Metrics1_9.SimplePie("langue_check", new Callable<String>() {
                @Override
                public String call() {
                    return Main.GetInstance().getConfig().getString("Langue");
                }
            }));
        }
    }
}
