/*
 * Builds the 54-slot world-list chest for one page and records that page for the player in the
 * static Page map. The click handler and MenuRechargement read that map. The top 45 slots show one
 * head per key of the "Monde" section in the world file, and the bottom row holds the previous,
 * return, next and reload controls. Their slots are 48, 49, 50 and 52.
 */
package fr.norlaza.rp.Menu.ListeMonde;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Utility.HeadDataBase.HeadDataBase;
import fr.norlaza.rp.Utility.ItemVersion.Item;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ListeMonde
{
    AccesFichierMonde AFMonde = new AccesFichierMonde();
    AccesFichierMessage AFM = new AccesFichierMessage();
    /**
     * Maps each player UUID to the zero-based page last built for them, and is overwritten on
     * every build.
     */
    public static Map<UUID, Integer> Page = new HashMap<UUID, Integer>();

    public Inventory Monde(Player player)
    {
        return Monde(player, 0);
    }

    public Inventory Monde(Player player, int page)
    {
        // The page is stored before the title is built, so the title and the map always agree.
        Page.put(player.getUniqueId(), page);
        FileConfiguration Monde = AFMonde.FM();
        File file = AFMonde.getFile();
        ConfigurationSection section = AFMonde.FM();

        // Index of the first world shown on this page, for example page 2 gives 90.
        int index = page * 45;
        Inventory inv = Bukkit.createInventory(null, 54, AFM.FM().getString("ListeMondeTitre").replace("<page>", String.valueOf(Page.get(player.getUniqueId()) + 1)));
        // Filler fills every list slot first, so on the last page the slots after the final world
        // keep a pane.
        for(int i = 0; i < 45; i++) {
            ItemStack pane = new ItemStack(Item.itemstack().get(11), 1, (short) 7);
            ItemMeta paneMeta = pane.getItemMeta();
            paneMeta.setDisplayName(" ");
            pane.setItemMeta(paneMeta);
            inv.setItem(i, pane);
        }
        for(int i = 45; i < 54; i++) {
            ItemStack pane = new ItemStack(Item.itemstack().get(12), 1, (short) 15);
            ItemMeta paneMeta = pane.getItemMeta();
            paneMeta.setDisplayName(" ");
            pane.setItemMeta(paneMeta);
            inv.setItem(i, pane);
        }
        // The previous button exists only after the first page, in slot 48 where the click handler
        // expects it.
        if (page > 0) {
            ItemStack precedent = HeadDataBase.getSkull("http://textures.minecraft.net/texture/6ed9d5c2b4807058d987c6e1d6300a1cc4b9eee7b16f1f0acac14ffcd1a9699f");
            ItemMeta precedentM = precedent.getItemMeta();
            precedentM.setDisplayName(AFM.FM().getString("précédant"));
            precedent.setItemMeta(precedentM);
            inv.setItem(48, precedent);
        }

        // Position atteinte dans la liste des mondes, sert à savoir s'il reste une page suivante
        int worldIndex = index;
        // Without the world file no heads or next button are added, but the return and reload
        // items still are.
        if(file.exists())
        {
            if(section.getConfigurationSection("Monde").getKeys(false).size() != 0) {
                // The loop stops at the end of the keys or after 45 heads. With 100 worlds on page
                // 1 it runs from 45 up to 90, and slot = worldIndex - index gives 0 to 44.
                for (; worldIndex < section.getConfigurationSection("Monde").getKeys(false).size() && worldIndex - index < 45; worldIndex++) {
                    // Worlds are picked by position in the key set, so the page contents follow
                    // the order in which the section returns its keys.
                    String NameWorld = section.getConfigurationSection("Monde").getKeys(false).toArray()[worldIndex].toString();
                    ItemStack World = HeadDataBase.getSkull("http://textures.minecraft.net/texture/c69196b330c6b8962f23ad5627fb6ecce472eaf5c9d44f791f6709c7d0f4dece");

                    SkullMeta worldmeta = (SkullMeta) World.getItemMeta();
                    worldmeta.setDisplayName("§6" + NameWorld);

                    // Each lore line from the message file has "<linkworld>" replaced with the
                    // value stored under "Monde.<name>".
                    worldmeta.setLore(AFM.FM().getStringList( "LoreMonde").stream().map(lore -> lore.replace("<linkworld>", Monde.getString("Monde."+ NameWorld))).collect(Collectors.toList()));
                    World.setItemMeta(worldmeta);
                    inv.setItem(worldIndex - index, World);
                }
            }

            // After the loop, worldIndex shows whether keys remain. With 100 worlds, page 1 stops
            // at 90, which is below 100, so next is shown; page 2 stops at 100, so it is not.
            if(worldIndex < section.getConfigurationSection("Monde").getKeys(false).size()) {
                ItemStack suivant = HeadDataBase.getSkull("http://textures.minecraft.net/texture/187baa4767234c01c04b8bbeb518a053dce739f4a04358a424302fb4a0172f8");
                SkullMeta suivantM = (SkullMeta) suivant.getItemMeta();
                suivantM.setDisplayName(AFM.FM().getString("suivant"));
                suivant.setItemMeta(suivantM);
                inv.setItem(50, suivant);
            }
        }

        // The return and reload items are placed on every page, whether or not the file exists.
        ItemStack retour = new ItemStack(Item.itemstack().get(14));
        ItemMeta retourmeta = retour.getItemMeta();
        retourmeta.setDisplayName(AFM.FM().getString("Retour"));
        retour.setItemMeta(retourmeta);
        inv.setItem(49, retour);

        ItemStack reload = HeadDataBase.getSkull("http://textures.minecraft.net/texture/e887cc388c8dcfcf1ba8aa5c3c102dce9cf7b1b63e786b34d4f1c3796d3e9d61");
        SkullMeta reloadM = (SkullMeta) reload.getItemMeta();
        reloadM.setDisplayName(AFM.FM().getString("actualiser"));
        reload.setItemMeta(reloadM);
        inv.setItem(52, reload);
        return inv;
    }
}
