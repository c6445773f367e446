// Stand-in for the Bukkit API, which Maven Central does not serve: only the members that Life-RessourcePack and bStats call.
package org.bukkit;

/** Where a sound is played: the stand-in's players print sounds without a place. */
public class Location {
    /**
     * The world is dropped; Bukkit's Location keeps it, together with x, y and z.
     */
    public Location(World world) {
    }
}
