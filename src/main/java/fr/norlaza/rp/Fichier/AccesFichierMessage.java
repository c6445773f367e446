/*
 * Loads the bundled message_<language>.yml resource from the plugin jar as YAML, reading the
 * Langue setting again on every call, so a language change applies to the very next lookup. Any
 * failure, such as no resource for that language, is printed and yields null.
 */
package fr.norlaza.rp.Fichier;

import com.google.common.base.Charsets;

import fr.norlaza.rp.Main;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.YamlConfiguration;

public class AccesFichierMessage {
    public YamlConfiguration FM() {


        String langue = Main.GetInstance().getConfig().getString("Langue").toLowerCase().replaceAll("[A-Z]","[a-z]");

        try (InputStream in = Main.GetInstance().getResource("message_"+ langue + ".yml" );
             InputStreamReader isr = new InputStreamReader(in, Charsets.UTF_8)) {
            return YamlConfiguration.loadConfiguration(isr);


        } catch (Exception e) {
            System.out.println(e);
        }

        return null;
    }
}
