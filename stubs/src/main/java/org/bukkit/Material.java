// Stand-in for the Bukkit API, which Maven Central does not serve: only the members that Life-RessourcePack and bStats call.
// The names that the plug-in's Item picks: flattened from 1.13 and legacy before, as a server of each version holds them.
package org.bukkit;

public enum Material {
    ARROW, BARRIER, ENDER_PEARL, IRON_DOOR,
    // 1.13 and later
    RED_STAINED_GLASS_PANE, GRAY_STAINED_GLASS_PANE, BLACK_STAINED_GLASS_PANE, CLOCK, COMPARATOR, WRITABLE_BOOK,
    GRASS_BLOCK, ENDER_EYE, PLAYER_HEAD, OAK_DOOR,
    // before 1.13
    STAINED_GLASS_PANE, WATCH, REDSTONE_COMPARATOR, BOOK_AND_QUILL, GRASS, EYE_OF_ENDER, SKULL_ITEM, WOOD_DOOR
}
