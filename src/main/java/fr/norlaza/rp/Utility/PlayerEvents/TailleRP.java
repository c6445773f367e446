package fr.norlaza.rp.Utility.PlayerEvents;

import org.bukkit.Bukkit;

public class TailleRP {

    // taille maximale du pack de ressources que prend la version du serveur, en octets (1 Mo = 1000000 octets)
    public static Integer TailleFile() {
        // "50" gives 50000000 octets and "100" gives 100000000.
        return Integer.parseInt(TailleFileMo()) * 1000000;
    }

    // la meme en Mo : 100 depuis la 1.15, 50 avant
    public static String TailleFileMo() {
        // This is a substring match on the version text; any other version gets 50.
        if (Bukkit.getVersion().contains("1.16") || Bukkit.getVersion().contains("1.15")) {
            return "100";
        }
        return "50";
    }
}
