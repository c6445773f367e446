// Stand-in for the Bukkit API, which Maven Central does not serve: only the members that Life-RessourcePack and bStats call.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT(InventoryAction.PICKUP_ALL), RIGHT(InventoryAction.PICKUP_HALF), DROP(InventoryAction.DROP_ONE_SLOT);

    /**
     * Bukkit's ClickType has no action.
     */
    private final InventoryAction action;

    ClickType(InventoryAction action) {
        this.action = action;
    }

    /** What this click does to an item in a slot. */
    public InventoryAction getAction() {
        return action;
    }
}
