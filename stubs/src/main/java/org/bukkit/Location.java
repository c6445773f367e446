// Stand-in for the Bukkit API, which Maven Central does not serve: only the members that Life-RessourcePack and bStats call.
package org.bukkit;

public class Location {
    private final World world;

    public Location(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
