/*
 * Reacts to clicks in the main settings menu built by MenuPrincipale, identified by the
 * "PrincipaleTitre" message in the view title. Each button is recognised by both slot and material
 * from Item.itemstack(), so these checks must match what MenuPrincipale places. The CheckUpdate
 * and Kick toggles flip a boolean in the plugin config, save it, message the player and reopen a
 * freshly built menu so the icons show the new state. Other buttons run the rpr command, open the
 * language menu, wait for a global link, or switch the resource pack between global and per-world
 * mode.
 */
package fr.norlaza.rp.Menu.Principale;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;
import fr.norlaza.rp.Menu.Langue.MenuLangue;
import fr.norlaza.rp.Menu.ListeMonde.ListeMonde;
import fr.norlaza.rp.Utility.ItemVersion.Item;
import fr.norlaza.rp.Utility.PlayerEvents.SetLinkGlobal;
import fr.norlaza.rp.Utility.PlayerEvents.SetResourcePack;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventsPrincipale implements Listener {

    MenuPrincipale MP = new MenuPrincipale();
    AccesFichierMonde AFMonde = new AccesFichierMonde();
    AccesFichierMessage AFM = new AccesFichierMessage();
    ListeMonde LM = new ListeMonde();
    MenuLangue ML = new MenuLangue();

    @SuppressWarnings("deprecation")
    @EventHandler
    public void Click(InventoryClickEvent e){
        String message = "";
        Player p = (Player) e.getWhoClicked();



        ConfigurationSection section = AFMonde.FM();

        // Clicks on empty slots are dropped in every inventory, before the title is checked.
        if(e.getCurrentItem() == null){return;}
        if(e.getView().getTitle().contains(AFM.FM().getString("PrincipaleTitre"))){
            // Cancelling keeps the menu items in place.
            e.setCancelled(true);
            if(e.getSlot() == 3){
                if(e.getCurrentItem().getType() == Item.itemstack().get(1)){
                    // The message is built from the value before the toggle: "false" becomes the
                    // CkeckUpdateON text, because the setting is about to be turned on, and "true"
                    // becomes CkeckUpdateOFF.
                    message = Main.GetInstance().getConfig().getString("CheckUpdate").replace("false",AFM.FM().getString("CkeckUpdateON")).replace("true",AFM.FM().getString("CkeckUpdateOFF"));




                    if(Main.GetInstance().getConfig().getBoolean("CheckUpdate")){
                        Main.GetInstance().getConfig().set("CheckUpdate", false);
                    }else if(!Main.GetInstance().getConfig().getBoolean("CheckUpdate")){
                        Main.GetInstance().getConfig().set("CheckUpdate", true);
                    }
                    // Saving writes the new value to the plugin config file at once.
                    Main.GetInstance().saveConfig();
                    p.sendMessage(message);
                    // Reopening rebuilds the menu from the updated config so the lore shows the
                    // new state.
                    p.openInventory(MP.Principale(p));
                    return;
                }
            }
            if(e.getSlot() == 5){
                if(e.getCurrentItem().getType() == Item.itemstack().get(2)){
                    // Dispatching with the player as sender runs rpr with that player's
                    // permissions.
                    Bukkit.dispatchCommand(p,"rpr");
                    p.openInventory(MP.Principale(p));




                    return;
                }
            }

            if (e.getSlot() == 10){
                if(e.getCurrentItem().getType() == Item.itemstack().get(3)){

                    // Uses the same pattern as CheckUpdate: the text is chosen from the old value,
                    // then the Kick flag is flipped and saved.
                    message = Main.GetInstance().getConfig().getString("Kick").replace("false",AFM.FM().getString("KickON")).replace("true",AFM.FM().getString("KickOFF"));

                    if(Main.GetInstance().getConfig().getBoolean("Kick")){
                        Main.GetInstance().getConfig().set("Kick", false);
                    }else if(!Main.GetInstance().getConfig().getBoolean("Kick")){
                        Main.GetInstance().getConfig().set("Kick", true);
                    }
                    Main.GetInstance().saveConfig();
                    p.sendMessage(message);
                    p.openInventory(MP.Principale(p));
                    return;
                }
            }

            if (e.getSlot() == 12){
                if(e.getCurrentItem().getType() == Item.itemstack().get(4)){
                    // Hands the player over to the language menu.
                    ML.Langue(p);
                    return;
                }
            }

            // MenuPrincipale puts material index 6 here when Perworld is true and index 5 when it
            // is false.
            if(e.getSlot() == 14){
                // In per-world mode a global link is refused with the GlobalLinkOFF message.
                if (e.getCurrentItem().getType() == Item.itemstack().get(6)){
                    p.sendMessage(AFM.FM().getString("GlobalLinkOFF"));
                    return;
                }
                if (e.getCurrentItem().getType() == Item.itemstack().get(5)){
                    // Registers the player in SetLinkGlobal.setlinkGlobal and closes the menu so
                    // they can reply with the link.
                    SetLinkGlobal.setlinkGlobal.add(p.getUniqueId());
                    p.closeInventory();
                    p.sendMessage(AFM.FM().getString("SendLink"));
                    return;
                }
            }
            // MenuPrincipale puts material index 7 here when Perworld is true and index 8 when it
            // is false.
            if(e.getSlot() == 16){
                if (e.getCurrentItem().getType() == Item.itemstack().get(7)){
                    // A right-click on the per-world icon turns per-world mode off and saves the
                    // config.
                    if(e.isRightClick()) {
                        if (Main.GetInstance().getConfig().getBoolean("Perworld")) {
                            p.sendMessage(AFM.FM().getString("ParMondeOFF"));
                            Main.GetInstance().getConfig().set("Perworld", false);
                            Main.GetInstance().saveConfig();
                        }


                        // The menu is reopened first, then every online player is switched to the
                        // global pack once Perworld reads false.
                        p.openInventory(MP.Principale(p));
                        if(!Main.GetInstance().getConfig().getBoolean("Perworld")) {
                            for(Player all: Bukkit.getOnlinePlayers()){
                                SetResourcePack.SetResourcePackGlobal(all);
                            }
                        }


                    }

                    // A left-click in per-world mode opens the world list, or sends WorldNothing
                    // when the "Monde" section has no keys.
                    if(e.isLeftClick()){
                        if(Main.GetInstance().getConfig().getBoolean("Perworld")){
                            if (section.getConfigurationSection("Monde").getKeys(false).size() != 0){
                                p.openInventory(LM.Monde(p));
                            }else{
                                p.sendMessage(AFM.FM().getString("WorldNothing"));
                            }

                        }

                        return;
                    }


                }
                // Index 8 is the icon shown while per-world mode is off.
                if (e.getCurrentItem().getType() == Item.itemstack().get(8)){
                    // A right-click turns per-world mode on, saves it, reopens the menu and
                    // applies each player's world pack.
                    if(e.isRightClick()){


                            if (!Main.GetInstance().getConfig().getBoolean("Perworld")) {
                                p.sendMessage(AFM.FM().getString("ParMondeON"));
                                Main.GetInstance().getConfig().set("Perworld", true);
                                Main.GetInstance().saveConfig();
                            }

                            p.openInventory(MP.Principale(p));
                            if(Main.GetInstance().getConfig().getBoolean("Perworld")) {
                                for(Player all: Bukkit.getOnlinePlayers()){
                                    SetResourcePack.SetResourcePackWorld(all);
                                }

                            }
                            return;
                        }
                        // A left-click while per-world mode is off only tells the player that mode
                        // is off.
                        if(e.isLeftClick()){


                                if (!Main.GetInstance().getConfig().getBoolean("Perworld")) {
                                    p.sendMessage(AFM.FM().getString("ParMondeOFF"));
                                }else{
                                    return;
                                }

                            return;
                        }


                }
            }
        }
    }
}
