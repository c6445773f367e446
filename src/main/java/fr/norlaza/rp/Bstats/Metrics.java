/*
 * Exposes the bStats Bukkit metrics and its SimplePie chart under this package's names; both
 * constructors only pass their arguments on to bStats.
 */
package fr.norlaza.rp.Bstats;

import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;

/*
 * bStats (org.bstats:bstats-bukkit), sous le nom qu'utilise BStatsCheck
 */
public class Metrics extends org.bstats.bukkit.Metrics {

    public Metrics(JavaPlugin plugin, int pluginId) {
        super(plugin, pluginId);
    }

    public static class SimplePie extends org.bstats.charts.SimplePie {

        public SimplePie(String chartId, Callable<String> callable) {
            super(chartId, callable);
        }
    }
}
