/*
 * Drives each command of the plugin through the Banc bench: a fresh server per test, input through
 * dit or dispatchCommand, and checks with voit on what a player or the console received. Expected
 * texts come from the message file through msg, so the tests follow its wording. voit forgets
 * every line up to its match, so the checks inside a test must follow the order in which the
 * messages are sent.
 */
package fr.norlaza.rp;

import static fr.norlaza.rp.Banc.lien;
import static fr.norlaza.rp.Banc.msg;
import static fr.norlaza.rp.Banc.voit;
import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.norlaza.rp.Commandes.CMDsetworldrp;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CommandesTest {

    @Test
    void rpgOuvreLeMenuPuisAttendCinqSecondes() throws Exception {
        Banc banc = new Banc();
        StandInPlayer op = banc.serveur.join("Rpg", true);
        banc.dit("Rpg", "/rpg");
        // Slot 16 holds ENDER_PEARL, the Per World (off) item, with false, because the jar's
        // config.yml has Perworld off.
        voit(op, "  16: ENDER_PEARL §a[ §6Per World §a] [§7Un pack de ressources par monde, §7Activé : §6false, "
                + "§7Clic droit : activer ou désactiver, §7Clic gauche : liste des mondes]");
        assertEquals(msg("PrincipaleTitre"), op.getOpenInventory().getTitle());
        // A second /rpg right after the first is refused, with 5 seconds shown in the cooldown
        // message.
        banc.dit("Rpg", "/rpg");
        voit(op, msg("CooldownCMD").replace("<time>", "5"));
    }

    @Test
    void unJoueurSansLaPermissionEstRefuse() throws Exception {
        Banc banc = new Banc();
        StandInPlayer joueur = banc.serveur.join("SansDroit", false);
        // A player joined with false gets the Permission message for every command, even /swrp
        // with valid arguments.
        for (String commande : new String[] {"/rpg", "/urp", "/rpr", "/rph", "/swrp world " + lien("a.zip")}) {
            banc.dit("SansDroit", commande);
            voit(joueur, msg("Permission"));
        }
    }

    @Test
    void laConsoleNePeutPasFaireLesCommandesDeJoueur() throws Exception {
        Banc banc = new Banc();
        // Console input has no leading slash, and each player-only command answers CMDErreur.
        for (String commande : new String[] {"rph", "urp", "rpg", "swrp monde lien"}) {
            banc.serveur.dispatchCommand(banc.serveur.getConsoleSender(), commande);
            voit(banc.serveur.console().seen(), msg("CMDErreur"));
        }
    }

    @Test
    void urpRenvoieLePackDuJoueur() throws Exception {
        Banc banc = new Banc("1.16.5", "Global:\n  Lien: " + lien("global.zip") + "\n");
        StandInPlayer op = banc.serveur.join("Urp", true);
        // The join already offers the global pack asynchronously, so the test waits and clears
        // that offer; otherwise it would satisfy the check after /urp.
        banc.attendre();
        op.seen().clear();
        banc.dit("Urp", "/urp");
        voit(op, "(resource pack offered) " + lien("global.zip"));
        banc.dit("Urp", "/urp");
        voit(op, msg("CooldownCMD").replace("<time>", "5"));
        // Perworld is changed in memory only, then Monde.yml gives world a pack. New players are
        // used because Urp is still on cooldown.
        Main.GetInstance().getConfig().set("Perworld", true);
        banc.mondes("world");
        banc.serveur.join("Urp2", true);
        banc.dit("Urp2", "/urp");
        voit(banc.serveur.player("Urp2"), "(resource pack offered) " + lien("world.zip"));
        // Once Monde.yml is deleted, /urp in Perworld mode finds no link for world.
        new File(banc.dossier, "Monde.yml").delete();
        banc.serveur.join("Urp3", true);
        banc.dit("Urp3", "/urp");
        voit(banc.serveur.player("Urp3"), msg("WorldNoLinkPlayer"));
    }

    @Test
    void rprRechargeLeConfigYml() throws Exception {
        Banc banc = new Banc();
        StandInPlayer op = banc.serveur.join("Rpr", true);
        // config.yml is overwritten on disk without the plugin knowing, and only /rpr can make
        // Langue en. The expected text is fetched before /rpr runs.
        Files.write(new File(banc.dossier, "config.yml").toPath(), "Langue: en\n".getBytes());
        String reload = msg("reload");
        banc.dit("Rpr", "/rpr");
        voit(op, reload);
        assertEquals("en", Main.GetInstance().getConfig().getString("Langue"));
        // The same command from the console answers ConfigReload instead.
        banc.serveur.dispatchCommand(banc.serveur.getConsoleSender(), "rpr");
        voit(banc.serveur.console().seen(), msg("ConfigReload"));
    }

    @Test
    void rphDonneLAide() throws Exception {
        Banc banc = new Banc();
        StandInPlayer op = banc.serveur.join("Rph", true);
        banc.dit("Rph", "/rph");
        // Only the first line of the multi-line help text is checked.
        voit(op, msg("InfoHelp").split("\n")[0]);
    }

    @Test
    void swrpDonneSonPackAUnMonde() throws Exception {
        Banc banc = new Banc();
        StandInPlayer op = banc.serveur.join("Swrp", true);
        // /swrp offers the pack to the caller before confirming, so the two voit calls follow that
        // order.
        banc.dit("Swrp", "/swrp world " + lien("monde.zip"));
        voit(op, "(resource pack offered) " + lien("monde.zip"));
        voit(op, msg("SetWorld").replace("<nameworld>", "world"));
        assertEquals(lien("monde.zip"), YamlConfiguration.loadConfiguration(new File(banc.dossier, "Monde.yml")).getString("Monde.world"));
        // The first argument completes to the three worlds of the test server, and the second to a
        // single suggested link.
        assertEquals("[world, world_nether, world_the_end]", banc.serveur.tab("Swrp", "swrp ").toString());
        assertEquals("[https://www.dropbox.com/s/8z7386l7tz6jjpv/Faithful-1.16.zip?dl=1]", banc.serveur.tab("Swrp", "swrp world ").toString());
    }

    @Test
    void swrpRefuseLesMauvaisArgumentsEtLiens() throws Exception {
        Banc banc = new Banc();
        StandInPlayer op = banc.serveur.join("SwrpErreur", true);
        // Each row is an input and the one message it must produce. The rows cover missing or
        // extra arguments, a bare file name, an unknown world, a text/html page and gros.zip,
        // which announces 150000000 bytes: 150000000 / 1000000 = 150 against the 100 Mo limit that
        // TailleRP gives on 1.16.
        String[][] cas = {
            {"/swrp", msg("InfoCmdSetWorld")},
            {"/swrp world", msg("InfoCmdSetWorld").replace("<nom du monde>", "world")},
            {"/swrp world " + lien("a.zip") + " plus", msg("InfoCmdSetWorld")},
            {"/swrp world pack.zip", msg("InfoSetLink")},
            {"/swrp inconnu " + lien("a.zip"), msg("WorldNoExiste").replace("<nameworld>", "inconnu")},
            {"/swrp world " + lien("page.html"), msg("ErreurDownload")},
            {"/swrp world " + lien("gros.zip"), msg("MaxTailleFichier").replace("<taille>", "100").replace("<tailleYouFile>", "150")},
        };
        for (String[] c : cas) {
            // The cooldown map is cleared before each row, so every row reaches the checks instead
            // of the cooldown message.
            CMDsetworldrp.cooldownsCmdswrp.clear();
            banc.dit("SwrpErreur", c[0]);
            voit(op, c[1]);
        }
    }
}
