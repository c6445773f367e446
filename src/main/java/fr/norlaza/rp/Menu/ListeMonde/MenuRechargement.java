/*
 * Shows a 9-slot loading menu and schedules a repeating sync task that fills one slot with a head
 * on each run. After all nine are filled, the task cancels itself and rereads the world file. It
 * then reopens the world list on a page adjusted to the remaining worlds, or sends the player to
 * the main menu when none are left. The inventory is returned at once and is filled while the
 * player has it open.
 */
package fr.norlaza.rp.Menu.ListeMonde;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;
import fr.norlaza.rp.Menu.Principale.MenuPrincipale;
import fr.norlaza.rp.Utility.HeadDataBase.HeadDataBase;
import fr.norlaza.rp.Utility.ItemVersion.Item;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MenuRechargement
{
    static AccesFichierMonde AFMonde = new AccesFichierMonde();
    static MenuPrincipale MP = new MenuPrincipale();
    static AccesFichierMessage AFM = new AccesFichierMessage();
    static ListeMonde LM = new ListeMonde();

    public static Inventory Reload(Player player) {
        // A one-element array lets the anonymous Runnable read the task id, which is only known
        // after scheduling returns.
        int[] RunTask = new int[1];
        // The title is the "ReloadMenu" message, which EventsListeMonde uses to cancel clicks in
        // this menu.
        Inventory inv = Bukkit.createInventory(null, 9, AFM.FM().getString("ReloadMenu"));
        for (int i = 0; i < 9; i++)
        {
            ItemStack pane = new ItemStack(Item.itemstack().get(15), 1, (short) 15);
            ItemMeta paneMeta = pane.getItemMeta();
            paneMeta.setDisplayName(" ");
            pane.setItemMeta(paneMeta);
            inv.setItem(i, pane);
        }
        RunTask[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.GetInstance(), new Runnable() {
            // The counter lives in the Runnable across runs: runs one to nine fill slots 0 to 8,
            // and the tenth run takes the else branch.
            int itemSlot = 0;

            @Override
            public void run() {
                if (itemSlot != 9) {
                    ItemStack Charging = HeadDataBase.getSkull("http://textures.minecraft.net/texture/61d0f82a2a4cdd85f79f4d9d9798f9c3a5bccbe9c7f2e27c5fc836651a8f3f45");
                    SkullMeta ChargingM = (SkullMeta) Charging.getItemMeta();
                    ChargingM.setDisplayName(" ");
                    Charging.setItemMeta(ChargingM);
                    inv.setItem(itemSlot, Charging);
                    itemSlot++;
                } else {
                    // The world file is read after the wait, so worlds deleted in the meantime are
                    // counted.
                    Bukkit.getScheduler().cancelTask(RunTask[0]);
                    ConfigurationSection section = AFMonde.FM();

                    // This is the zero-based index of the last world. With 45 worlds it is 44, and
                    // 44 / 45 = 0, so a player on page 1 is moved back to page 0.
                    int totalWorlds = section.getConfigurationSection("Monde").getKeys(false).size() - 1;
                    // Réduit la page s'il n'y a plus de monde sur celle-ci
                    if ((totalWorlds / 45 < ListeMonde.Page.get(player.getUniqueId()) || totalWorlds % 45 == 0) && ListeMonde.Page.get(player.getUniqueId()) != 0) {
                        int pageRecup = ListeMonde.Page.get(player.getUniqueId()) - 1;
                        ListeMonde.Page.put(player.getUniqueId(), pageRecup);
                    }
                    // When no world keys remain, the player goes to the main menu with a message
                    // instead of seeing an empty list.
                    if (section.getConfigurationSection("Monde").getKeys(false).size() != 0) {
                        player.openInventory(LM.Monde(player, ListeMonde.Page.get(player.getUniqueId())));
                    } else {
                        player.openInventory(MP.Principale(player));
                        player.sendMessage(AFM.FM().getString("ReturnMainMenu"));
                    }
                }
            }
        }, 30L, 0L);
        return inv;
    }
}
