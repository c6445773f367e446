/*
 * On join, sends the player the configured resource pack through SetResourcePack, per world or
 * global depending on Perworld. It then gives operators two notices: a warning when Kick is off
 * and, if CheckUpdate is on, an update notice followed by a clickable download text.
 */
package fr.norlaza.rp.Utility.PlayerEvents;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;
import fr.norlaza.rp.Utility.CheckUpdate.UpdateChecker;

import java.io.File;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
    AccesFichierMonde AFMonde = new AccesFichierMonde();
    AccesFichierMessage AFM = new AccesFichierMessage();

    @EventHandler
    public void Connection(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        File file = AFMonde.getFile();

        if (Main.GetInstance().getConfig().getBoolean("Perworld")) {
            // Without the world file there is no per-world link, so no pack is sent, and the
            // operator notices below are skipped too because the method returns.
            if (!file.exists()) {
                return;
            } else {
                SetResourcePack.SetResourcePackWorld(p);
            }
        } else {
            if (!Main.GetInstance().getConfig().getBoolean("Perworld") && !Main.GetInstance().getConfig().getString("Global.Lien").isEmpty()) {
                SetResourcePack.SetResourcePackGlobal(p);
            }
        }
        if (p.isOp()){
            if (!Main.GetInstance().getConfig().getBoolean("Kick")){
                p.sendMessage(AFM.FM().getString("KickConfig"));
            }
            if (Main.GetInstance().getConfig().getBoolean("CheckUpdate")){
                // The version lookup reports back through a callback, and the notice is sent only
                // when the running version differs, ignoring case, from the one returned.
                new UpdateChecker(Main.GetInstance(), 75527).getVersion(version -> {
                    if (!Main.GetInstance().getDescription().getVersion().equalsIgnoreCase(version)) {

                        TextComponent TC = new TextComponent();
                        TC.setText(AFM.FM().getString("installationmanuel"));
                        TC.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/life-ressourcepack.75527/"));

                        // The template's <lastversion> is filled with the running version and
                        // <newversion> with the fetched one.
                        p.sendMessage(AFM.FM().getString("CkeckUpdateJoin").replace("<lastversion>",Main.GetInstance().getDescription().getVersion()).replace("<newversion>", version));
                        p.spigot().sendMessage(TC);



                    }
                });

            }
        }
    }
}
