/*
 * Clicks through the plugin's inventories: the main menu, the language menu, the chat prompt for a
 * global link, the paged world list, its reload screen and the delete confirmation. rpg clears the
 * command cooldown before each /rpg so a menu can be reopened at once. clic names a slot and a
 * click kind, and voit checks the chat lines, inventory titles and slot descriptions the player
 * received. Effects are checked both in memory and in config.yml or Monde.yml on disk.
 */
package fr.norlaza.rp;

import static fr.norlaza.rp.Banc.lien;
import static fr.norlaza.rp.Banc.msg;
import static fr.norlaza.rp.Banc.voit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import fr.norlaza.rp.Commandes.CMDrpg;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class MenusTest {

    /**
     * The line expected when the world list opens; its title carries the page number.
     */
    private static String titreListe(int page) {
        return "(inventory) " + msg("ListeMondeTitre").replace("<page>", String.valueOf(page));
    }

    /**
     * Reads the file fresh from disk, so it shows what was saved rather than what is held in
     * memory.
     */
    private static YamlConfiguration fichier(Banc banc, String nom) {
        return YamlConfiguration.loadConfiguration(new File(banc.dossier, nom));
    }

    private static void rpg(Banc banc, String nom) {
        CMDrpg.cooldownsCmdrpg.clear();
        banc.dit(nom, "/rpg");
    }

    /** world, world_nether, world_the_end puis des mondes que le serveur n'a pas, en tout n. */
    private static String[] mondes(int n) {
        String[] mondes = new String[n];
        for (int i = 0; i < n; i++) {
            // Entries after the third are named by index: m3, m4 and so on. For n = 46 that is 46
            // entries, 43 of them unknown to the server, filling the 45 slots of page 1 (world to
            // m44) and leaving m45 for page 2.
            mondes[i] = i < 3 ? new String[] {"world", "world_nether", "world_the_end"}[i] : "m" + i;
        }
        return mondes;
    }

    @Test
    void lesCasesDuMenuPrincipal() throws Exception {
        Banc banc = new Banc();
        StandInPlayer op = banc.serveur.join("Menu", true);
        rpg(banc, "Menu");
        // Slot 3 turns CheckUpdate off, saves it and reopens the main menu.
        banc.clic("Menu", 3, "left");
        voit(op, msg("CkeckUpdateOFF"));
        voit(op, "(inventory) " + msg("PrincipaleTitre"));
        assertFalse(fichier(banc, "config.yml").getBoolean("CheckUpdate", true));
        // Slot 5 reloads the configuration and slot 10 turns Kick on.
        banc.clic("Menu", 5, "left");
        voit(op, msg("reload"));
        banc.clic("Menu", 10, "left");
        voit(op, msg("KickON"));
        // While Per World is off, a left click only answers ParMondeOFF. A right click turns it
        // on: the slot becomes ENDER_EYE with true, and the op is offered the default pack because
        // world has no link.
        banc.clic("Menu", 16, "left");
        voit(op, msg("ParMondeOFF"));
        banc.clic("Menu", 16, "right");
        voit(op, msg("ParMondeON"));
        voit(op, "  16: ENDER_EYE §a[ §6Per World §a] [§7Un pack de ressources par monde, §7Activé : §6true, "
                + "§7Clic droit : activer ou désactiver, §7Clic gauche : liste des mondes]");
        voit(op, "(resource pack offered) https://download.mc-packs.net/pack/");
        // With Perworld on, the global slot 14 answers GlobalLinkOFF, and a left click on 16 with
        // an empty Monde.yml answers WorldNothing until a world is added.
        banc.clic("Menu", 14, "left");
        voit(op, msg("GlobalLinkOFF"));
        banc.clic("Menu", 16, "left");
        voit(op, msg("WorldNothing"));
        banc.mondes("world");
        banc.clic("Menu", 16, "left");
        voit(op, titreListe(1));
        rpg(banc, "Menu");
        // Once Perworld is off again, slot 14 closes the menu and asks for a link in chat; exit
        // leaves that prompt.
        banc.clic("Menu", 16, "right");
        voit(op, msg("ParMondeOFF"));
        assertFalse(fichier(banc, "config.yml").getBoolean("Perworld", true));
        banc.clic("Menu", 14, "left");
        voit(op, "(inventory closed)");
        voit(op, msg("SendLink"));
        banc.dit("Menu", "exit");
        rpg(banc, "Menu");
        // Slot 12 opens the language menu.
        banc.clic("Menu", 12, "left");
        voit(op, "(inventory) " + msg("LangueTitre"));
    }

    @Test
    void leMenuDesLangues() throws Exception {
        Banc banc = new Banc();
        StandInPlayer op = banc.serveur.join("Langue", true);
        rpg(banc, "Langue");
        banc.clic("Langue", 12, "left");
        // In the language menu, slot 1 only answers LangueSet. Slot 2 saves en to config.yml and
        // reopens the menu under its English title, and slot 0 goes back to the main menu.
        banc.clic("Langue", 1, "left");
        voit(op, msg("LangueSet"));
        banc.clic("Langue", 2, "left");
        voit(op, msg("SetLangue"));
        voit(op, "(inventory) §2Life-RP §8» §0Language");
        assertEquals("en", fichier(banc, "config.yml").getString("Langue"));
        banc.clic("Langue", 0, "left");
        voit(op, "(inventory) " + msg("PrincipaleTitre"));
    }

    @Test
    void leLienGlobalDansLeChat() throws Exception {
        Banc banc = new Banc();
        StandInPlayer op = banc.serveur.join("Global", true);
        StandInPlayer autre = banc.serveur.join("AutreGlobal", false);
        rpg(banc, "Global");
        banc.clic("Global", 14, "left");
        banc.dit("Global", "exit");
        // Typing exit at the prompt answers ExisteMod, after which ordinary chat reaches other
        // players again.
        voit(op, msg("ExisteMod"));
        banc.dit("Global", "bonjour");
        voit(autre, "<Global> bonjour");
        rpg(banc, "Global");
        banc.clic("Global", 14, "left");
        // While the prompt is open, every chat line is read as a link and never broadcast, and the
        // prompt stays open after each refusal. Plain text and even a command get InfoSetLink, the
        // text/html page and the 150 Mo pack are refused, and a valid zip is saved as Global.Lien
        // and offered to the other player.
        String[][] cas = {
            {"salut", msg("InfoSetLink")},
            {"/rpg", msg("InfoSetLink")},
            {lien("page.html"), msg("ErreurDownload")},
            {lien("gros.zip"), msg("MaxTailleFichier").replace("<taille>", "100").replace("<tailleYouFile>", "150")},
            {lien("global.zip"), msg("RPSend")},
        };
        for (String[] c : cas) {
            banc.dit("Global", c[0]);
            voit(op, c[1]);
        }
        // No inventory is open once the link is accepted.
        assertNull(op.getOpenInventory());
        assertFalse(autre.seen().contains("<Global> salut"));
        voit(autre, "(resource pack offered) " + lien("global.zip"));
        assertEquals(lien("global.zip"), fichier(banc, "config.yml").getString("Global.Lien"));
        // The prompt has ended, so the same word now reaches chat.
        banc.dit("Global", "salut");
        voit(autre, "<Global> salut");
    }

    @Test
    void laListeDesMondes() throws Exception {
        Banc banc = new Banc("1.16.5", "Perworld: true\n");
        // With 46 entries, page 1 shows world to m44 in slots 0 to 44. Slot 48 stays a pane
        // because there is no earlier page, and slot 50 leads to page 2, which holds only m45 and
        // has a pane in slot 50.
        banc.mondes(mondes(46));
        StandInPlayer op = banc.serveur.join("Liste", true);
        rpg(banc, "Liste");
        banc.clic("Liste", 16, "left");
        voit(op, titreListe(1));
        voit(op, "  0: PLAYER_HEAD §6world [§7Lien : §6" + lien("world.zip") + ", §7Clic gauche : changer le lien, §7Touche Q : supprimer]"
                + " (texture http://textures.minecraft.net/texture/c69196b330c6b8962f23ad5627fb6ecce472eaf5c9d44f791f6709c7d0f4dece)");
        voit(op, "  44: PLAYER_HEAD §6m44 [§7Lien : §6" + lien("m44.zip") + ", §7Clic gauche : changer le lien, §7Touche Q : supprimer]"
                + " (texture http://textures.minecraft.net/texture/c69196b330c6b8962f23ad5627fb6ecce472eaf5c9d44f791f6709c7d0f4dece)");
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, op.getOpenInventory().getTopInventory().getItem(48).getType());
        banc.clic("Liste", 50, "left");
        voit(op, titreListe(2));
        assertEquals("§6m45", op.getOpenInventory().getTopInventory().getItem(0).getItemMeta().getDisplayName());
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, op.getOpenInventory().getTopInventory().getItem(50).getType());
        // Slot 48 goes back a page and slot 49 returns to the main menu.
        banc.clic("Liste", 48, "left");
        voit(op, titreListe(1));
        banc.clic("Liste", 49, "left");
        voit(op, "(inventory) " + msg("PrincipaleTitre"));
        banc.clic("Liste", 16, "left");
        // Q (drop) on world_the_end in slot 2 opens the confirmation, with that world's name on
        // the head in slot 1.
        banc.clic("Liste", 2, "drop");
        voit(op, "(inventory) " + msg("ConfirmationMonde"));
        voit(op, "  1: PLAYER_HEAD " + msg("Confirmation").replace("<nameworld>", "world_the_end")
                + " (texture http://textures.minecraft.net/texture/94c28ffb9063e63037c7c9c3a99975333254946ddfa0018996151740a5c66842)");
        rpg(banc, "Liste");
        banc.clic("Liste", 16, "left");
        // A left click on a world asks for its new link in chat. /rpg at that prompt counts as a
        // bad link; then a valid one is saved under Monde.world and offered, because the op stands
        // in world.
        banc.clic("Liste", 0, "left");
        voit(op, msg("SendLink"));
        banc.dit("Liste", "/rpg");
        voit(op, msg("InfoSetLink"));
        banc.dit("Liste", lien("neuf.zip"));
        voit(op, msg("RPSend"));
        voit(op, "(resource pack offered) " + lien("neuf.zip"));
        assertEquals(lien("neuf.zip"), fichier(banc, "Monde.yml").getString("Monde.world"));
    }

    @Test
    void leRechargementDeLaListe() throws Exception {
        Banc banc = new Banc("1.16.5", "Perworld: true\n");
        banc.mondes(mondes(46));
        StandInPlayer op = banc.serveur.join("Recharge", true);
        rpg(banc, "Recharge");
        banc.clic("Recharge", 16, "left");
        // From page 2, slot 52 opens the reload screen. By tick 30 slot 0 holds a head while slot
        // 1 is still a pane, by tick 38 slot 8 has a head, and at tick 39 page 1 reopens.
        banc.clic("Recharge", 50, "left");
        banc.clic("Recharge", 52, "left");
        voit(op, "(inventory) " + msg("ReloadMenu"));
        banc.serveur.ticks(30);
        assertEquals(Material.PLAYER_HEAD, op.getOpenInventory().getTopInventory().getItem(0).getType());
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, op.getOpenInventory().getTopInventory().getItem(1).getType());
        banc.serveur.ticks(8);
        assertEquals(Material.PLAYER_HEAD, op.getOpenInventory().getTopInventory().getItem(8).getType());
        banc.serveur.ticks(1);
        voit(op, titreListe(1));
        // Of the 46 entries, only the three worlds the server has remain.
        assertEquals(3, fichier(banc, "Monde.yml").getConfigurationSection("Monde").getKeys(false).size());
        // Monde.yml now holds only a world the server lacks, so after the same 39 ticks the reload
        // empties the list and returns to the main menu with ReturnMainMenu.
        banc.mondes("ancien");
        banc.clic("Recharge", 52, "left");
        banc.serveur.ticks(39);
        voit(op, "(inventory) " + msg("PrincipaleTitre"));
        voit(op, msg("ReturnMainMenu"));
        // deux rechargements a la fois : chacun rouvre la liste de son joueur, une fois
        StandInPlayer autre = banc.serveur.join("Autre", true);
        banc.mondes("world");
        // The second reload starts 5 ticks after the first. After 40 more ticks both lists are
        // open, and 20 ticks later neither has reopened.
        for (StandInPlayer joueur : new StandInPlayer[] {op, autre}) {
            rpg(banc, joueur.getName());
            banc.clic(joueur.getName(), 16, "left");
            banc.clic(joueur.getName(), 52, "left");
            voit(joueur, "(inventory) " + msg("ReloadMenu"));
            banc.serveur.ticks(5);
        }
        banc.serveur.ticks(40);
        voit(op, titreListe(1));
        voit(autre, titreListe(1));
        banc.serveur.ticks(20);
        assertFalse(op.seen().contains(titreListe(1)) || autre.seen().contains(titreListe(1)));
    }

    @Test
    void laConfirmationDeSuppression() throws Exception {
        Banc banc = new Banc("1.16.5", "Perworld: true\n");
        banc.mondes(mondes(46));
        StandInPlayer op = banc.serveur.join("Suppr", true);
        rpg(banc, "Suppr");
        banc.clic("Suppr", 16, "left");
        // Q on world_nether, then slot 3 of the confirmation, returns to page 1.
        banc.clic("Suppr", 1, "drop");
        op.seen().clear();
        banc.clic("Suppr", 3, "left");
        voit(op, titreListe(1));
        banc.mondes("world", "world_nether");
        // Slot 1 of the confirmation deletes the world. Because the op stands in world, they first
        // get the default pack, as world no longer has a link, then DeleteWorld, then page 1
        // again.
        banc.clic("Suppr", 0, "drop");
        banc.clic("Suppr", 1, "left");
        voit(op, msg("SetResourcePackNoLinkWorld"));
        voit(op, "(resource pack offered) https://download.mc-packs.net/pack/");
        voit(op, msg("DeleteWorld").replace("<nameworld>", "world"));
        voit(op, titreListe(1));
        assertEquals("[world_nether]", fichier(banc, "Monde.yml").getConfigurationSection("Monde").getKeys(false).toString());
        // Deleting the last entry ends with WorldNothing instead of the list.
        banc.clic("Suppr", 0, "drop");
        banc.clic("Suppr", 1, "left");
        voit(op, msg("DeleteWorld").replace("<nameworld>", "world_nether"));
        voit(op, msg("WorldNothing"));
    }
}
