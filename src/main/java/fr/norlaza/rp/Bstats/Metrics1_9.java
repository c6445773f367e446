package fr.norlaza.rp.Bstats;

import org.bukkit.plugin.java.JavaPlugin;

/*
 * bStats pour les serveurs 1.9 a 1.12 : le meme que Metrics (Metrics1_9.SimplePie est Metrics.SimplePie)
 */
public class Metrics1_9 extends Metrics {

    public Metrics1_9(JavaPlugin plugin, int pluginId) {
        super(plugin, pluginId);
    }
}
