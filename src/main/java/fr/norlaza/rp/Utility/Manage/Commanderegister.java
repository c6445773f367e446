/*
 * Binds each plugin command name to a new handler object; each name must be declared in the plugin
 * descriptor, since getCommand gives null for undeclared names.
 */
package fr.norlaza.rp.Utility.Manage;

import fr.norlaza.rp.Commandes.CMDHelp;
import fr.norlaza.rp.Commandes.CMDreload;
import fr.norlaza.rp.Commandes.CMDrpg;
import fr.norlaza.rp.Commandes.CMDsetworldrp;
import fr.norlaza.rp.Commandes.CMDurp;
import fr.norlaza.rp.Main;

public class Commanderegister {

    public void registersCommandes(Main plugin) {

        //commandes

        plugin.getCommand("urp").setExecutor(new CMDurp());
        plugin.getCommand("rpg").setExecutor(new CMDrpg());
        plugin.getCommand("rpr").setExecutor(new CMDreload());
        plugin.getCommand("swrp").setExecutor(new CMDsetworldrp());
        // swrp gets a second CMDsetworldrp object as its tab completer, so the executor and the
        // completer share no instance fields.
        plugin.getCommand("swrp").setTabCompleter(new CMDsetworldrp());
        plugin.getCommand("rph").setExecutor(new CMDHelp());


    }
}
