/*
 * Builds the lore lines of four main-menu items: each public method pairs a key of the message
 * file with a config.yml setting, and Lore swaps that setting's current value into every line of
 * the list.
 */
package fr.norlaza.rp.Utility.DescriptionItemMenu;

import fr.norlaza.rp.Fichier.AccesFichierMessage;
import fr.norlaza.rp.Main;

import java.util.List;
import java.util.stream.Collectors;

public class DescriptionMenuPrincipale {
    AccesFichierMessage AFM = new AccesFichierMessage();

    public List<String> LoreCheckUpdate() {
        return Lore("LoreCheckUpdate", "CheckUpdate");
    }

    public List<String> LoreKick() {
        return Lore("LoreKick", "Kick");
    }

    public List<String> LoreGlobal() {
        return Lore("LoreGlobal", "Global.Lien");
    }

    public List<String> LorePerWorld() {
        return Lore("LorePerWorld", "Perworld");
    }

    // lore du fichier message, <etat> remplace par le reglage du config.yml
    private List<String> Lore(String lore, String reglage) {
        // The setting is read again on every call, so a menu built after a change shows the new
        // value; with Perworld false, the Per World lore shows "Activé : false".
        String etat = Main.GetInstance().getConfig().getString(reglage);
        return AFM.FM().getStringList(lore).stream().map(ligne -> ligne.replace("<etat>", etat)).collect(Collectors.toList());
    }
}
