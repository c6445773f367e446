package fr.norlaza.rp.Utility.ItemVersion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Item {

    /*
     * Items des menus par index, noms depuis la 1.13 puis noms d'avant la 1.13 :
     * 0 fond du menu principal, 1 CheckUpdate, 2 Reload, 3 Kick, 4 Langue, 5 RP Global (Perworld off), 6 RP Global (Perworld on),
     * 7 Per World (on), 8 Per World (off), 9 retour, 10 tete, 11 fond de la liste des mondes, 12 bas de la liste,
     * 13 tete, 14 retour de la liste, 15 fond du menu de rechargement
     */
    private static final String[] ITEMS_1_13 = {"RED_STAINED_GLASS_PANE", "CLOCK", "COMPARATOR", "IRON_DOOR", "WRITABLE_BOOK", "GRASS_BLOCK", "BARRIER",
            "ENDER_EYE", "ENDER_PEARL", "ARROW", "PLAYER_HEAD", "GRAY_STAINED_GLASS_PANE", "BLACK_STAINED_GLASS_PANE", "PLAYER_HEAD", "OAK_DOOR",
            "BLACK_STAINED_GLASS_PANE"};
    private static final String[] ITEMS_1_9 = {"STAINED_GLASS_PANE", "WATCH", "REDSTONE_COMPARATOR", "IRON_DOOR", "BOOK_AND_QUILL", "GRASS", "BARRIER",
            "EYE_OF_ENDER", "ENDER_PEARL", "ARROW", "SKULL_ITEM", "STAINED_GLASS_PANE", "STAINED_GLASS_PANE", "SKULL_ITEM", "WOOD_DOOR",
            "STAINED_GLASS_PANE"};

    public static List<Material> itemstack() {
        String[] noms = ITEMS_1_9;
        if (Bukkit.getVersion().contains("1.16") || Bukkit.getVersion().contains("1.15") || Bukkit.getVersion().contains("1.14") || Bukkit.getVersion().contains("1.13")) {
            noms = ITEMS_1_13;
        }
        // recherche par nom : le meme jar charge sur 1.9 a 1.16
        List<Material> items = new ArrayList<>();
        for (String nom : noms) {
            items.add(Material.valueOf(nom));
        }
        return items;
    }
}
