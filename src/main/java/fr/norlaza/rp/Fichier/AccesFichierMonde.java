/*
 * Points at Monde.yml in the plugin data folder; FM re-reads it from disk on every call, so
 * callers see saved changes but share no in-memory copy.
 */
package fr.norlaza.rp.Fichier;

import fr.norlaza.rp.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class AccesFichierMonde {

	public FileConfiguration FM() {
		return YamlConfiguration.loadConfiguration(getFile());
	}
	
	public File getFile() {

		return new File(Main.GetInstance().getDataFolder(), "Monde.yml");

	}
}
