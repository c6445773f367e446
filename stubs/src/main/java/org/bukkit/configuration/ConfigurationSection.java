// Stand-in for the Bukkit API, which Maven Central does not serve: only the members that Life-RessourcePack and bStats call.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
    /** The keys of this section, in the order they were set (only the shallow form, deep = false, is held). */
    Set<String> getKeys(boolean deep);

    Object get(String path);

    boolean isSet(String path);

    String getString(String path);

    boolean getBoolean(String path);

    boolean getBoolean(String path, boolean def);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);

    void set(String path, Object value);

    void addDefault(String path, Object value);
}
