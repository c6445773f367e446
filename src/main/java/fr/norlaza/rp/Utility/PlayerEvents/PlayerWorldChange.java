package fr.norlaza.rp.Utility.PlayerEvents;

import fr.norlaza.rp.Fichier.Accue9FichierMonde;
import fr.norlaza.rp.Main;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class PlayerWorldChange implements Listener {

    Accue9FichierMonde AFMonde = new Accue9FichierMonde();

    @EventHandler
    public void ChangeWorld(PlayerChangedWorldEvent event){
        Player p = event.getPlayer();
        File file = AFMonde.getFile();

        if (Main.GetInstance().getConfig().getBoolean("Perworld")) {
            if (!file.exists()) {
                return;
            } else {
                SetResourcePack.SetResourcePackWord(p);

            }
        }
    }
}
