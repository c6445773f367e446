/*
 * Handles clicks in the world-list menu and in the reload menu, cancelling them so no item can be
 * taken out. A click counts as a list click only when the player has an entry in ListeMonde.Page
 * and the view title matches that page's title. It is then routed by slot and item type: a world
 * head in slots 0–44 either opens the delete confirmation or starts linking, and the bottom-row
 * slots page, go back or reload. The chosen world name is handed on through the static maps
 * ConfirmationEvents.NameMonde and SetLinkWorld.setlinkWorld.
 */
package fr.norlaza.rp.Menu.ListeMonde;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Menu.ListeMonde.Confirmation_Delete.Confirmation;
import fr.norlaza.rp.Menu.ListeMonde.Confirmation_Delete.ConfirmationEvents;
import fr.norlaza.rp.Menu.Principale.MenuPrincipale;
import fr.norlaza.rp.Utility.ItemVersion.Item;
import fr.norlaza.rp.Utility.PlayerEvents.SetLinkWorld;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventsListeMonde implements Listener
{
    MenuPrincipale MP = new MenuPrincipale();
    AccesFichierMonde AFMonde = new AccesFichierMonde();
    ListeMonde LM = new ListeMonde();
    AccesFichierMessage AFM = new AccesFichierMessage();
    Confirmation CM = new Confirmation();

    @EventHandler
    public void Click(InventoryClickEvent event)
    {
        Player player = (Player) event.getWhoClicked();
        // Empty slots are ignored here, before any getType call on the clicked item.
        if(event.getCurrentItem() == null) { return; }
        // This check does not depend on the Page map, so the reload menu is locked even for a
        // player who never opened the list.
        if(event.getView().getTitle().contains(AFM.FM().getString("ReloadMenu"))) { event.setCancelled(true); }
        if(ListeMonde.Page.containsKey(player.getUniqueId())) {
            // The stored page is zero-based and the title shows it plus one, so stored page 0 must
            // match the title built with "1".
            if(event.getView().getTitle().contains(AFM.FM().getString("ListeMondeTitre").replace("<page>", String.valueOf(ListeMonde.Page.get(player.getUniqueId()) + 1)))) {
                event.setCancelled(true);
                // Only world heads share type index 13 in the top 45 slots; the filler panes there
                // use a different index, so clicking them does nothing.
                if(event.getSlot() >= 0 && event.getSlot() <= 44 && event.getCurrentItem().getType() == Item.itemstack().get(13)) {
                    // Removes the "§6" prefix that ListeMonde puts on each head name, which gives
                    // back the world key.
                    String itemName = event.getCurrentItem().getItemMeta().getDisplayName().replace("§6", "");
                    // Dropping the head stores the name before the confirmation menu opens, so
                    // ConfirmationEvents knows which world to act on.
                    if(event.getAction() == InventoryAction.DROP_ONE_SLOT) {
                        ConfirmationEvents.NameMonde.put(player.getUniqueId(), itemName);
                        player.openInventory(CM.Confirm(player));
                    }
                    if (event.isLeftClick()) {
                        // The pending link world is kept per player and handled by SetLinkWorld
                        // after the menu closes.
                        SetLinkWorld.setlinkWorld.put(player.getUniqueId(), itemName);
                        player.closeInventory();
                        player.sendMessage(AFM.FM().getString("SendLink"));
                    }
                }
                if(event.getSlot() == 50 && event.getCurrentItem().getType() == Item.itemstack().get(13)) {
                    // Monde stores the page again itself, so this put and the one in Monde agree.
                    ListeMonde.Page.put(player.getUniqueId(), ListeMonde.Page.get(player.getUniqueId()) + 1);
                    player.openInventory(LM.Monde(player, ListeMonde.Page.get(player.getUniqueId())));
                }
                if(event.getSlot() == 48 && event.getCurrentItem().getType() == Item.itemstack().get(13)) {
                    ListeMonde.Page.put(player.getUniqueId(), ListeMonde.Page.get(player.getUniqueId()) - 1);
                    player.openInventory(LM.Monde(player, ListeMonde.Page.get(player.getUniqueId())));
                }
                // Type index 14 matches the return item ListeMonde places in slot 49.
                if(event.getSlot() == 49 && event.getCurrentItem().getType() == Item.itemstack().get(14)) {
                    player.openInventory(MP.Principale(player));
                }
                if(event.getSlot() == 52 && event.getCurrentItem().getType() == Item.itemstack().get(13)) {
                    player.openInventory(MenuRechargement.Reload(player));

                }
            }
        }
    }
}
