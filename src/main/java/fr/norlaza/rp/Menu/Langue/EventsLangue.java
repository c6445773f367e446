/*
 * Reacts to clicks in the language menu that MenuLangue opens, recognised by a view title
 * containing the LangueTitre message. Every click in that view is cancelled so items stay put.
 * Slots 1 and 2 switch the Langue setting to French or English, save config.yml and reopen the
 * menu, now built from the new message file. Slot 0 holding an arrow returns to the main menu.
 */
package fr.norlaza.rp.Menu.Langue;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Main;
import fr.norlaza.rp.Menu.Principale.MenuPrincipale;
import fr.norlaza.rp.Utility.ItemVersion.Item;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventsLangue implements Listener {

    MenuPrincipale MP = new MenuPrincipale();
    MenuLangue ML = new MenuLangue();
    AccesFichierMessage AFM = new AccesFichierMessage();

    @EventHandler
    public void Click(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();


        // Clicks on empty space or outside the inventory carry no item and are ignored before any
        // lookup.
        if (event.getCurrentItem() == null){
            return;
        }


        if (event.getView().getTitle().contains(AFM.FM().getString("LangueTitre"))){
            event.setCancelled(true);



            // The language slots react only when they hold the material at index 10 of
            // Item.itemstack(); other items there do nothing.
            if(event.getSlot() == 1 && (event.getCurrentItem().getType() == Item.itemstack().get(10))) {

                // Choosing the language already set only replies with LangueSet; the comparison
                // ignores case, so fr and FR both count as French.
                if (Main.GetInstance().getConfig().getString("Langue").equalsIgnoreCase("FR")) {
                    player.sendMessage(AFM.FM().getString("LangueSet"));
                } else {
                    Main.GetInstance().getConfig().set("Langue", "fr");
                    Main.GetInstance().saveConfig();
                    // AccesFichierMessage reads Langue on each call, so this message already comes
                    // from the new language file.
                    player.sendMessage(AFM.FM().getString("SetLangue"));
                    ML.Langue(player);
                }
            }

            if(event.getSlot() == 2 && (event.getCurrentItem().getType() == Item.itemstack().get(10))) {

                if (Main.GetInstance().getConfig().getString("Langue").equalsIgnoreCase("EN")) {
                    player.sendMessage(AFM.FM().getString("LangueSet"));
                } else {
                    Main.GetInstance().getConfig().set("Langue", "en");
                    Main.GetInstance().saveConfig();
                    player.sendMessage(AFM.FM().getString("SetLangue"));
                    ML.Langue(player);
                }
            }


            if (event.getSlot() == 0 && event.getCurrentItem().getType() == Material.ARROW){
                player.openInventory(MP.Principale(player));


            }
        }

    }

}
