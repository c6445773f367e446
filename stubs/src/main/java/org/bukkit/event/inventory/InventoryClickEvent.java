// Stand-in for the Bukkit API, which Maven Central does not serve: only the members that Life-RessourcePack and bStats call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final HumanEntity who;
    private final InventoryView view;
    private final int slot;
    private final ClickType click;
    private boolean cancel;

    public InventoryClickEvent(HumanEntity who, InventoryView view, int slot, ClickType click) {
        this.who = who;
        this.view = view;
        this.slot = slot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public InventoryView getView() {
        return view;
    }

    public int getSlot() {
        return slot;
    }

    /**
     * Always reads the top inventory here; in Bukkit the current item comes from the inventory
     * actually clicked, which can be the player's own.
     */
    public ItemStack getCurrentItem() {
        return view.getTopInventory().getItem(slot);
    }

    public InventoryAction getAction() {
        return click.getAction();
    }

    public boolean isLeftClick() {
        return click == ClickType.LEFT;
    }

    public boolean isRightClick() {
        return click == ClickType.RIGHT;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
