/*
 * Builds a five-slot hopper menu that asks a player to confirm or cancel deleting a world. Every
 * slot is first filled with a blank-named filler item. Slot 1 then gets a skull named from the
 * "Confirmation" message and slot 3 a skull named from the "Annulation" message. In both names
 * "<nameworld>" is replaced by the world name stored for this player in
 * ConfirmationEvents.NameMonde, so that entry must exist before Confirm is called; String.replace
 * throws on a null replacement.
 */
package fr.norlaza.rp.Menu.ListeMonde.Confirmation_Delete;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Utility.HeadDataBase.HeadDataBase;
import fr.norlaza.rp.Utility.ItemVersion.Item;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Confirmation {

    AccesFichierMessage AFM = new AccesFichierMessage();

    public Inventory Confirm(Player p) {


        Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER,AFM.FM().getString("ConfirmationMonde"));

        // Fills slots 0 to 4 of the hopper; slots 1 and 3 are overwritten below by the two skulls.
        for (int i = 0; 5 > i; i++) {
            // The legacy constructor takes a damage value, here 15, as the third argument.
            ItemStack item = new ItemStack(Item.itemstack().get(11) , 1,(short)15);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
            inv.setItem(i, item);
        }

        ItemStack ok =HeadDataBase.getSkull("http://textures.minecraft.net/texture/94c28ffb9063e63037c7c9c3a99975333254946ddfa0018996151740a5c66842");
        SkullMeta meta = (SkullMeta) ok.getItemMeta();
        // ConfirmationEvents matches the clicked item with contains on a name built the same way,
        // so both places must build the name identically.
        meta.setDisplayName(AFM.FM().getString("Confirmation").replace("<nameworld>", ConfirmationEvents.NameMonde.get(p.getUniqueId())));
        ok.setItemMeta(meta);

        inv.setItem(1, ok);


        ItemStack ko = HeadDataBase.getSkull("http://textures.minecraft.net/texture/6ed9d5c2b4807058d987c6e1d6300a1cc4b9eee7b16f1f0acac14ffcd1a9699f");
        SkullMeta meta1 = (SkullMeta) ko.getItemMeta();
        meta1.setDisplayName(AFM.FM().getString("Annulation").replace("<nameworld>", ConfirmationEvents.NameMonde.get(p.getUniqueId())));
        ko.setItemMeta(meta1);

        inv.setItem(3, ko);


        return inv;

    }
}
