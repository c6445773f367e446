/*
 * Registers one new instance of each event listener with the server's plugin manager under the
 * given plugin. Together they cover sending resource packs on join and world change, replies to
 * pack status, link entry through chat, and menu clicks.
 */
package fr.norlaza.rp.Utility.Manage;

import fr.norlaza.rp.Main;
import fr.norlaza.rp.Menu.Langue.EventsLangue;
import fr.norlaza.rp.Menu.ListeMonde.Confirmation_Delete.ConfirmationEvents;
import fr.norlaza.rp.Menu.ListeMonde.EventsListeMonde;
import fr.norlaza.rp.Menu.Principale.EventsPrincipale;
import fr.norlaza.rp.Utility.PlayerEvents.CheckRP;
import fr.norlaza.rp.Utility.PlayerEvents.PlayerJoin;
import fr.norlaza.rp.Utility.PlayerEvents.PlayerWorldChange;
import fr.norlaza.rp.Utility.PlayerEvents.SetLinkGlobal;
import fr.norlaza.rp.Utility.PlayerEvents.SetLinkWorld;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class ListenerGlobal {

    public void registersListener(Main plugin) {
        PluginManager pm = Bukkit.getPluginManager();

        //main evenenets
        pm.registerEvents(new PlayerJoin(),plugin);
        pm.registerEvents(new CheckRP(),plugin);
        pm.registerEvents(new PlayerWorldChange(),plugin);

        //Utilisations events
        pm.registerEvents(new SetLinkGlobal(),plugin);
        // SetLinkGlobal and SetLinkWorld both watch chat and commands, and each acts only for
        // players held in its own static collection.
        pm.registerEvents(new SetLinkWorld(),plugin);

        //Menu Events
        pm.registerEvents(new EventsPrincipale(),plugin);
        pm.registerEvents(new EventsListeMonde(),plugin);
        pm.registerEvents(new EventsLangue(),plugin);
        pm.registerEvents(new ConfirmationEvents(),plugin);


    }
}
