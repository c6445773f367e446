// Stand-in for a Minecraft server's player and the game client before it (not served by Maven Central): what the
// player sees is printed as lines, "[name] ...": messages, sounds, packs offered, kicks, and each inventory opened.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;


import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final boolean op;
    private final UUID id;
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    private volatile World world;
    private volatile InventoryView view;

    StandInPlayer(StandInServer server, String name, boolean op, World world) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        this.world = world;
    }

    /** Every line this player's game client printed, in order. */
    public List<String> seen() {
        return seen;
    }

    /** The inventory open on the screen, or null. */
    public InventoryView getOpenInventory() {
        return view;
    }

    void setWorld(World world) {
        this.world = world;
    }

    private void show(String line) {
        seen.add(line);
        System.out.println("[" + name + "] " + line);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        return new Location(world);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    /** An op holds every permission, another player none. */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        for (String line : message.split("\n")) {
            show(line);
        }
    }

    @Override
    public Spigot spigot() {
        return component -> show(component.toPlainText()
                + (component.getClickEvent() == null ? "" : " (click: " + component.getClickEvent().getAction() + " " + component.getClickEvent().getValue() + ")"));
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("(sound) " + sound);
    }

    @Override
    public void setResourcePack(String url) {
        show("(resource pack offered) " + url);
    }

    @Override
    public void kickPlayer(String message) {
        server.quit(this);
        view = null;
        show("(kicked) " + message);
    }

    /** Prints the title and each item but the blank-named panes: slot, material, name, lore, head texture. */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        String title = ((StandInInventory) inventory).getTitle();
        view = new InventoryView(inventory, title);
        show("(inventory) " + title);
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) {
                continue;
            }
            StandInItemMeta meta = (StandInItemMeta) item.getItemMeta();
            if (item.getType().name().endsWith("GLASS_PANE") && " ".equals(meta.getDisplayName())) {
                continue;
            }
            show("  " + slot + ": " + item.getType() + " " + meta.getDisplayName()
                    + (meta.getLore() == null ? "" : " " + meta.getLore())
                    + (meta.getTexture() == null ? "" : " (texture " + meta.getTexture() + ")"));
        }
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            view = null;
            show("(inventory closed)");
        }
    }
}
