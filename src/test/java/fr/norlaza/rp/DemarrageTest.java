/*
 * Checks start and stop on several server versions. This covers the files written on first start,
 * the bStats setup, the refusal of 1.8, the pruning of Monde.yml, the update check against Banc's
 * local web server, and the version tables of Item and TailleRP.
 */
package fr.norlaza.rp;

import static fr.norlaza.rp.Banc.msg;
import static fr.norlaza.rp.Banc.voit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.norlaza.rp.Utility.ItemVersion.Item;
import fr.norlaza.rp.Utility.PlayerEvents.TailleRP;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class DemarrageTest {

    @Test
    void demarreEcritSesFichiersEtSArrete() throws Exception {
        Banc banc = new Banc();
        voit(banc.serveur.console().seen(), msg("PluginOn"));
        assertNotNull(YamlConfiguration.loadConfiguration(new File(banc.dossier, "Monde.yml")).getConfigurationSection("Monde"));
        // No config.yml is given, so the default from the jar is written, with Langue fr.
        assertEquals("fr", YamlConfiguration.loadConfiguration(new File(banc.dossier, "config.yml")).getString("Langue"));
        // bStats ecrit son config.yml, et reste coupe
        YamlConfiguration bStats = YamlConfiguration.loadConfiguration(new File(banc.dossier.getParentFile(), "bStats/config.yml"));
        assertTrue(bStats.isSet("serverUuid"));
        // enabled is read with a default of true, so this only passes if the file actually sets it
        // to false.
        assertFalse(bStats.getBoolean("enabled", true));
        banc.serveur.stop();
        voit(banc.serveur.console().seen(), msg("PluginOff"));
    }

    @Test
    void refuseLa1_8() throws Exception {
        // On 1.8.8 the plugin logs Compatible and ends up disabled.
        Banc banc = new Banc("1.8.8", null);
        voit(banc.serveur.console().seen(), msg("Compatible"));
        assertFalse(Main.GetInstance().isEnabled());
    }

    @Test
    void metricsDe1_9A1_12() throws Exception {
        // 1.12.2 is still accepted, and the bStats file is written there too.
        Banc banc = new Banc("1.12.2", null);
        assertTrue(Main.GetInstance().isEnabled());
        assertTrue(YamlConfiguration.loadConfiguration(new File(banc.dossier.getParentFile(), "bStats/config.yml")).isSet("serverUuid"));
    }

    @Test
    void retireDeMondeYmlUnMondeQueLeServeurNAPas() throws Exception {
        Banc banc = new Banc();
        banc.mondes("world", "ancien");
        // One tick after Monde.yml is rewritten, the entry for ancien, a world the server lacks,
        // is gone.
        banc.serveur.ticks(1);
        assertEquals("[world]", YamlConfiguration.loadConfiguration(new File(banc.dossier, "Monde.yml")).getConfigurationSection("Monde").getKeys(false).toString());
    }

    @Test
    void verifieLesMisesAJourAuDemarrage() throws Exception {
        // derniereVersion is static and shared by every bench. The update check runs inside the
        // constructor, so the value is set before each bench, and it is put back to 1.0 so later
        // tests see no update.
        Banc.derniereVersion = "1.0";
        Banc banc = new Banc();
        voit(banc.serveur.console().seen(), msg("UpdateNo"));
        Banc.derniereVersion = "2.0";
        banc = new Banc();
        voit(banc.serveur.console().seen(), msg("Update"));
        // CheckUpdate false skips the request and logs UpdateOFF.
        banc = new Banc("1.16.5", "CheckUpdate: false\n");
        voit(banc.serveur.console().seen(), msg("UpdateOFF"));
        Banc.derniereVersion = "1.0";
    }

    @Test
    void tablesDesVersions() throws Exception {
        // No plugin is loaded here; each new server only changes the version that
        // Bukkit.getVersion reports, which the next assertions rely on.
        new StandInServer(Files.createTempDirectory(Paths.get("target"), "serveur").toFile(), "1.12.2");
        assertEquals(Material.WATCH, Item.itemstack().get(1));
        assertEquals(Material.SKULL_ITEM, Item.itemstack().get(13));
        // 1.12.2 uses the pre-1.13 names and the 50 Mo limit: 50 * 1000000 = 50000000 bytes.
        assertEquals(50000000, TailleRP.TailleFile().intValue());
        new StandInServer(Files.createTempDirectory(Paths.get("target"), "serveur").toFile(), "1.14.4");
        assertEquals(Material.CLOCK, Item.itemstack().get(1));
        // 1.14.4 already uses 1.13 item names but keeps the 50 Mo limit, which only rises to 100
        // from 1.15.
        assertEquals("50", TailleRP.TailleFileMo());
        new StandInServer(Files.createTempDirectory(Paths.get("target"), "serveur").toFile(), "1.15.2");
        assertEquals(100000000, TailleRP.TailleFile().intValue());
        assertEquals("100", TailleRP.TailleFileMo());
    }
}
