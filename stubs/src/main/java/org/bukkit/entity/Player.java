// Stand-in for the Bukkit API, which Maven Central does not serve: only the members that Life-RessourcePack and bStats call.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {
    void playSound(Location location, Sound sound, float volume, float pitch);

    void setResourcePack(String url);

    void kickPlayer(String message);

    Spigot spigot();

    interface Spigot {
        void sendMessage(BaseComponent component);
    }
}
