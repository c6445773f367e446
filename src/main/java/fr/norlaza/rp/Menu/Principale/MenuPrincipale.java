/*
 * Builds the 27-slot main settings menu. All slots are filled with a blank-named filler, then
 * buttons are placed at slots 3, 5, 10, 12, 14 and 16 using materials from Item.itemstack().
 * EventsPrincipale identifies clicks by these exact slots and materials. The icons at 14 and 16
 * take their material from the current Perworld value, which is why the menu is rebuilt after each
 * toggle.
 */
package fr.norlaza.rp.Menu.Principale;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Main;
import fr.norlaza.rp.Utility.DescriptionItemMenu.DescriptionMenuPrincipale;
import fr.norlaza.rp.Utility.ItemVersion.Item;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuPrincipale {
    AccesFichierMessage AFM = new AccesFichierMessage();
    DescriptionMenuPrincipale DMP = new DescriptionMenuPrincipale();

    public Inventory Principale(Player p){

        Inventory Principale = Bukkit.createInventory(null, 27, AFM.FM().getString("PrincipaleTitre"));

        // Covers all 27 slots with filler; the buttons below overwrite six of them.
        for (int i = 0; 27 > i; i++) {
            ItemStack item = new ItemStack(Item.itemstack().get(0), 1,(short)14);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
            Principale.setItem(i, item);
        }


        ItemStack CheckUpdate = new ItemStack(Item.itemstack().get(1));
        ItemMeta CheckUpdatemeta = CheckUpdate.getItemMeta();
        // The § codes set the chat colours of the brackets and the label.
        CheckUpdatemeta.setDisplayName("§a[ §6"+"CheckUpdate"+" §a]");
        CheckUpdatemeta.setLore(DMP.LoreCheckUpdate());
        CheckUpdate.setItemMeta(CheckUpdatemeta);
        Principale.setItem(3,CheckUpdate);


        ItemStack rpr = new ItemStack(Item.itemstack().get(2));
        ItemMeta rpr_meta = rpr.getItemMeta();
        rpr_meta.setDisplayName("§a[ §6"+"Reload Config"+" §a]");
        rpr_meta.setLore(AFM.FM().getStringList("LoreReload"));
        rpr.setItemMeta(rpr_meta);
        Principale.setItem(5,rpr);

        ItemStack Kick = new ItemStack(Item.itemstack().get(3));
        ItemMeta Kick_meta = Kick.getItemMeta();
        Kick_meta.setDisplayName("§a[ §6"+"Kick"+" §a]");
        Kick_meta.setLore(DMP.LoreKick());
        Kick.setItemMeta(Kick_meta);
        Principale.setItem(10,Kick);

        ItemStack Langue = new ItemStack(Item.itemstack().get(4));
        ItemMeta Langue_meta = Langue.getItemMeta();
        Langue_meta.setDisplayName("§a[ §6"+"Langue"+" §a]");
        Langue_meta.setLore(AFM.FM().getStringList("LoreLangue"));
        Langue.setItemMeta(Langue_meta);
        Principale.setItem(12,Langue);

        // Turns the Perworld value into a material name: "false" becomes the name of index 5 and
        // "true" the name of index 6. For example, Perworld true gives index 6, which
        // EventsPrincipale treats as global link disabled. Material.valueOf then needs the result
        // to be an exact enum constant name.
        @SuppressWarnings("deprecation")
        String l2 = Main.GetInstance().getConfig().getString("Perworld").replace("false",Item.itemstack().get(5).name()).replace("true",Item.itemstack().get(6).name());

        ItemStack Texture = new ItemStack(Material.valueOf(l2));
        ItemMeta Texture_meta = Texture.getItemMeta();
        Texture_meta.setDisplayName("§a[ §6"+"RP Global"+" §a]");
        Texture_meta.setLore(DMP.LoreGlobal());
        Texture.setItemMeta(Texture_meta);
        Principale.setItem(14,Texture);

        // Uses the reverse mapping for the per-world icon: "true" becomes index 7 and "false"
        // becomes index 8, so the two icons always show opposite states.
        @SuppressWarnings("deprecation")
        String l1 = Main.GetInstance().getConfig().getString("Perworld").replace("true",Item.itemstack().get(7).name()).replace("false",Item.itemstack().get(8).name());

        ItemStack Par_monde = new ItemStack(Material.valueOf(l1));
        ItemMeta Par_monde_meta = Par_monde.getItemMeta();
        Par_monde_meta.setDisplayName("§a[ §6"+"Per World"+" §a]");
        Par_monde_meta.setLore(DMP.LorePerWorld());
        Par_monde.setItemMeta(Par_monde_meta);
        Principale.setItem(16,Par_monde);



        return Principale;
    }
}
