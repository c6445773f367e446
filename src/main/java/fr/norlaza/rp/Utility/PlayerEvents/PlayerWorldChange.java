/*
 * Re-sends the per-world resource pack each time a player enters another world, so the pack
 * follows the world they are now in.
 */
package fr.norlaza.rp.Utility.PlayerEvents;

import fr.norlaza.rp.Fichier.AccesFichierMonde;
import fr.norlaza.rp.Main;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class PlayerWorldChange implements Listener {

    AccesFichierMonde AFMonde = new AccesFichierMonde();

    @EventHandler
    public void ChangeWorld(PlayerChangedWorldEvent event){
        Player p = event.getPlayer();
        File file = AFMonde.getFile();

        // Global mode does nothing here, since the global pack was already sent on join.
        if (Main.GetInstance().getConfig().getBoolean("Perworld")) {
            if (!file.exists()) {
                return;
            } else {
                SetResourcePack.SetResourcePackWorld(p);

            }
        }
    }
}
