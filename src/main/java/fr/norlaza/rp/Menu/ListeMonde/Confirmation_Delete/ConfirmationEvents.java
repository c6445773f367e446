/*
 * Handles clicks in the confirmation hopper built by Confirmation, which it recognises because the
 * view title contains the "ConfirmationMonde" message. Slot 1 deletes the world's entry under
 * "Monde" in the world file and saves it. It then reapplies the per-world pack to players standing
 * in that world, moves the player's list page back if that page would now be past the end, and
 * reopens the world list. Slot 3 cancels and returns to the world list. NameMonde and
 * ListeMonde.Page are static maps keyed by player UUID, shared with Confirmation and ListeMonde.
 */
package fr.norlaza.rp.Menu.ListeMonde.Confirmation_Delete;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;
import fr.norlaza.rp.Menu.ListeMonde.ListeMonde;
import fr.norlaza.rp.Utility.PlayerEvents.SetResourcePack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ConfirmationEvents implements Listener {

    AccesFichierMonde AFMonde = new AccesFichierMonde();
    AccesFichierMessage AFM = new AccesFichierMessage();
    ListeMonde LM = new ListeMonde();
    /**
     * Holds the world name pending confirmation for each player; Confirmation reads it to label
     * the skulls, and entries are not removed here.
     */
    public static Map<UUID,String>NameMonde = new HashMap<>();
    @EventHandler
    public void Onclic(InventoryClickEvent e){

        Player p = (Player) e.getWhoClicked();


        FileConfiguration Config = AFMonde.FM();
        File file = AFMonde.getFile();
        ConfigurationSection section = AFMonde.FM();

        // Counts the keys before deletion minus one, which is the number of worlds left after one
        // is deleted; for example, 46 worlds give a size of 45.
        int size = section.getConfigurationSection("Monde").getKeys(false).size()-1;

        if(e.getView().getTitle().contains(AFM.FM().getString("ConfirmationMonde"))){
            // Cancelling stops the player from taking the filler or skull items out of the menu.
            e.setCancelled(true);
            // Clicks on empty slots or on items without meta end here, before getItemMeta is used
            // below.
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()){return;}
            if(e.getSlot() == 1){
                // The name is rebuilt from the message template and the stored world, so only the
                // skull that Confirmation placed for this same world matches.
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains(AFM.FM().getString("Confirmation").replace("<nameworld>", NameMonde.get(p.getUniqueId())))){
                    if(file.exists()){
                        // In Bukkit configurations, setting a path to null removes that key.
                        Config.set("Monde." + NameMonde.get(p.getUniqueId()),null);
                        try {
                            Config.save(file);
                        } catch (IOException t) {
                            t.printStackTrace();
                        }
                        // Players still in the deleted world get the pack chosen again by
                        // SetResourcePackWorld.
                        for(Player all: Bukkit.getOnlinePlayers()) {
                            if (all.getWorld().getName().equalsIgnoreCase(NameMonde.get(p.getUniqueId()))) {
                                SetResourcePack.SetResourcePackWorld(all);
                            }
                        }

                        p.sendMessage(AFM.FM().getString("DeleteWorld").replace("<nameworld>", NameMonde.get(p.getUniqueId())));


                        //check page dans donne world

                        if (size/45 < ListeMonde.Page.get(p.getUniqueId()) || size%45 == 0){
                            // Pages hold 45 worlds. With 46 worlds before deletion, size is 45,
                            // and on page 1 the check 45/45 < 1 fails but 45%45 == 0 passes, so
                            // the page drops to 0. This guard keeps the page from going below 0.
                            if (ListeMonde.Page.get(p.getUniqueId()) != 0){
                                int page = ListeMonde.Page.get(p.getUniqueId()) - 1;
                                ListeMonde.Page.put(p.getUniqueId(),page);
                            }
                        }

                        // The list is reopened only in per-world mode; otherwise the menu stays
                        // open after the deletion.
                        if(Main.GetInstance().getConfig().getBoolean("Perworld")){
                            if(section.getConfigurationSection("Monde").getKeys(false).size() != 1){
                                p.openInventory(LM.Monde(p));
                            }else{
                                p.sendMessage(AFM.FM().getString("WorldNothing"));
                            }

                            }

                        }





                }

            }
            // Slot 3 is the cancel skull.
            if(e.getSlot() == 3){
                // With no worlds left there is no list to return to, so the click does nothing.
                if(section.getConfigurationSection("Monde").getKeys(false).size() == 0){ return;}
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains(AFM.FM().getString("Annulation").replace("<nameworld>", NameMonde.get(p.getUniqueId())))){


                    if (section.getConfigurationSection("Monde").getKeys(false).size() != 0){
                        //check page dans donne world

                        if (size/45 < ListeMonde.Page.get(p.getUniqueId()) || size%45 == 0){
                            // Uses the same page correction as after a deletion, so the reopened
                            // list lands on an existing page.
                            if (ListeMonde.Page.get(p.getUniqueId()) != 0){
                                int page = ListeMonde.Page.get(p.getUniqueId()) - 1;
                                ListeMonde.Page.put(p.getUniqueId(),page);
                            }
                        }

                        // With a single world the list opens through the overload without a page;
                        // otherwise it opens on the stored page.
                        if (section.getConfigurationSection("Monde").getKeys(false).size() == 1) {
                            p.openInventory(LM.Monde(p));
                        }else {
                            p.openInventory(LM.Monde(p, ListeMonde.Page.get(p.getUniqueId())));
                        }
                    }else{
                        p.closeInventory();
                    }

                }

            }


        }

    }

}
