/*
 * Builds and opens a nine-slot language menu titled with the LangueTitre message. It holds a back
 * item in slot 0 and player heads for French and English in slots 1 and 2, each named from the
 * current message file. The title and slot layout must match what EventsLangue checks, or clicks
 * in this menu are not handled.
 */
package fr.norlaza.rp.Menu.Langue;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Utility.HeadDataBase.HeadDataBase;
import fr.norlaza.rp.Utility.ItemVersion.Item;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MenuLangue {

    AccesFichierMessage AFM = new AccesFichierMessage();
    public void Langue(Player player){
        Inventory Langue = Bukkit.createInventory(null , 9 , AFM.FM().getString("LangueTitre"));

        ItemStack Francais = HeadDataBase.getSkull("http://textures.minecraft.net/texture/51269a067ee37e63635ca1e723b676f139dc2dbddff96bbfef99d8b35c996bc");
        // The cast relies on HeadDataBase.getSkull returning a head item whose meta is a
        // SkullMeta.
        SkullMeta FrancaisSM = (SkullMeta) Francais.getItemMeta();
        FrancaisSM.setDisplayName(AFM.FM().getString("Francais"));
        Francais.setItemMeta(FrancaisSM);
        Langue.setItem(1 , Francais);

        ItemStack Anglais = HeadDataBase.getSkull("http://textures.minecraft.net/texture/a1701f21835a898b20759fb30a583a38b994abf60d3912ab4ce9f2311e74f72");
        SkullMeta AnglaisSM = (SkullMeta) Anglais.getItemMeta();
        AnglaisSM.setDisplayName(AFM.FM().getString("Anglais"));
        Anglais.setItemMeta(AnglaisSM);
        Langue.setItem(2 , Anglais);

        // The back item uses the material at index 9 of Item.itemstack(); EventsLangue acts on
        // slot 0 only when the clicked item is an arrow.
        ItemStack Retour = new ItemStack(Item.itemstack().get(9));
        ItemMeta RetourM = Retour.getItemMeta();
        RetourM.setDisplayName(AFM.FM().getString("Retour"));
        Retour.setItemMeta(RetourM);

        Langue.setItem(0 , Retour);
        player.openInventory(Langue);
    }

}
