/*
 * Follows what players see from the moment they join. This covers the pack offered on arrival in
 * global or per-world mode, the notices sent to ops, the checks run on the configured link, and
 * how the plugin reacts to each pack status. Players are joined as op (true) or not (false).
 * banc.attendre waits for the asynchronous link checks before anything is asserted.
 */
package fr.norlaza.rp;

import static fr.norlaza.rp.Banc.lien;
import static fr.norlaza.rp.Banc.msg;
import static fr.norlaza.rp.Banc.voit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class JoueursTest {
    /**
     * The whole line a player gets when Perworld is on and their world has no entry in Monde.yml,
     * since voit matches whole lines.
     */
    private static final String DEFAUT = "(resource pack offered) https://download.mc-packs.net/pack/";

    @Test
    void aLArriveeLePackGlobal() throws Exception {
        Banc banc = new Banc("1.16.5", "Global:\n  Lien: " + lien("global.zip") + "\n");
        StandInPlayer joueur = banc.serveur.join("Arrivee", false);
        banc.attendre();
        // The whole list is compared, so a non-op sees exactly one line, the global pack, with no
        // notice.
        assertEquals("[(resource pack offered) " + lien("global.zip") + "]", joueur.seen().toString());
    }

    @Test
    void aLArriveeUnOpEstPrevenuDuKickEtDeLaMiseAJour() throws Exception {
        // The value is set before the bench so the startup check finds 2.0, and reset right after
        // so other tests stay on 1.0.
        Banc.derniereVersion = "2.0";
        Banc banc = new Banc();
        StandInPlayer op = banc.serveur.join("OpArrivee", true);
        banc.attendre();
        Banc.derniereVersion = "1.0";
        voit(op, msg("KickConfig"));
        voit(op, msg("CkeckUpdateJoin").replace("<lastversion>", "1.0").replace("<newversion>", "2.0"));
        // The manual-install line carries a click action that opens the plugin's resource page.
        voit(op, msg("installationmanuel") + " (click: OPEN_URL https://www.spigotmc.org/resources/life-ressourcepack.75527/)");
    }

    @Test
    void parMondeLePackDuMondeDuJoueur() throws Exception {
        Banc banc = new Banc("1.16.5", "Perworld: true\n");
        banc.mondes("world_nether");
        StandInPlayer op = banc.serveur.join("ParMonde", true);
        // In world, which Monde.yml lacks, the op is told there is no link and gets the default
        // pack; moving to world_nether offers that world's own pack.
        voit(op, msg("SetResourcePackNoLinkWorld"));
        voit(op, DEFAUT);
        banc.serveur.changeWorld("ParMonde", "world_nether");
        voit(op, "(resource pack offered) " + lien("world_nether.zip"));
        StandInPlayer joueur = banc.serveur.join("ParMondeJoueur", false);
        // A non-op in world gets only the default pack, with no notice.
        assertEquals("[" + DEFAUT + "]", joueur.seen().toString());
    }

    @Test
    void lesVerificationsDuLienEnvoye() throws Exception {
        Banc banc = new Banc();
        // Each row holds the global link, what the op sees and what the plain player sees. For the
        // oversized pack, only the op gets the sizes and the player gets the generic error; a link
        // that cannot be fetched gives ErreurDownload to both.
        String[][] cas = {
            {lien("page.html"), msg("ErreurDownloadPlayer"), msg("ErreurDownloadPlayer")},
            {lien("gros.zip"), msg("MaxTailleFichier").replace("<taille>", "100").replace("<tailleYouFile>", "150"), msg("ErreurDownloadPlayer")},
            {"http://127.0.0.1:1/ferme.zip", msg("ErreurDownload"), msg("ErreurDownload")},
        };
        for (int i = 0; i < cas.length; i++) {
            Main.GetInstance().getConfig().set("Global.Lien", cas[i][0]);
            // Fresh names are used for each row, because the link check runs on join, with the
            // link set just before.
            StandInPlayer op = banc.serveur.join("VerifOp" + i, true);
            StandInPlayer joueur = banc.serveur.join("Verif" + i, false);
            banc.attendre();
            voit(op, cas[i][1]);
            voit(joueur, cas[i][2]);
        }
    }

    @Test
    void lesReponsesAuPack() throws Exception {
        Banc banc = new Banc("1.16.5", "Kick: true\nGlobal:\n  Lien: " + lien("global.zip") + "\n");
        FileConfiguration config = Main.GetInstance().getConfig();
        StandInPlayer joueur = banc.serveur.join("Reponse", false);
        StandInPlayer op = banc.serveur.join("ReponseOp", true);
        banc.serveur.pack("Reponse", "accepted");
        voit(joueur, msg("PackAccepter"));
        banc.serveur.pack("Reponse", "loaded");
        voit(joueur, msg("SuccerLoad"));
        banc.serveur.pack("Reponse", "declined");
        banc.serveur.pack("ReponseOp", "declined");
        // With Kick true, the declining player is still online after 19 ticks and is kicked at
        // tick 20. The op who also declined only gets PackRefuser.
        banc.serveur.ticks(19);
        assertTrue(banc.serveur.getOnlinePlayers().contains(joueur));
        banc.serveur.ticks(1);
        voit(joueur, "(kicked) " + msg("AccepterDenie"));
        voit(op, msg("PackRefuser"));
        assertFalse(banc.serveur.getOnlinePlayers().contains(joueur));
        // With Kick false, the same refusal only sends PackRefuser after 20 ticks.
        config.set("Kick", false);
        joueur = banc.serveur.join("Reponse2", false);
        banc.serveur.pack("Reponse2", "declined");
        banc.serveur.ticks(20);
        voit(joueur, msg("PackRefuser"));
        // pas de lien qui s'applique au joueur : rien
        config.set("Perworld", true);
        banc.mondes("world_nether");
        joueur.seen().clear();
        // In world, which has no entry, an accepted status sends nothing; after moving to
        // world_nether, the same status sends PackAccepter.
        banc.serveur.pack("Reponse2", "accepted");
        assertTrue(joueur.seen().isEmpty());
        banc.serveur.changeWorld("Reponse2", "world_nether");
        banc.serveur.pack("Reponse2", "accepted");
        voit(joueur, msg("PackAccepter"));
    }
}
