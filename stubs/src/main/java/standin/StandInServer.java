// Stand-in for a Minecraft server (not served by Maven Central): loads one plug-in from its jar, holds the worlds
// world, world_nether and world_the_end, runs commands, events and the scheduler, and takes the players' actions
// as plain methods, which the console and the tests call.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager {
    private final File root;
    private final String version;
    private final List<World> worlds = new ArrayList<>();
    private final List<StandInPlayer> online = new CopyOnWriteArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final StandInScheduler scheduler = new StandInScheduler();
    private final StandInConsole console = new StandInConsole();
    private JavaPlugin plugin;

    /** A server run in the folder root, saying it is Minecraft version (1.16.5, 1.12.2, 1.8.8...). */
    public StandInServer(File root, String version) {
        this.root = root;
        this.version = version;
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.add(new StandInWorld(name));
        }
        Bukkit.setServer(this);
    }

    /**
     * Loads the plug-in of a jar (or of a folder of classes) from its plugin.yml, with plugins/<name>/ as data
     * folder, registers its commands and enables it. bStats is switched off in plugins/bStats/config.yml first,
     * as a server owner would: nothing leaves this machine.
     */
    public JavaPlugin load(File jar) throws Exception {
        File bStats = new File(root, "plugins/bStats/config.yml");
        if (!bStats.exists()) {
            bStats.getParentFile().mkdirs();
            Files.write(bStats.toPath(), "enabled: false\n".getBytes(StandardCharsets.UTF_8));
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
            description = new PluginDescriptionFile(reader);
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(root, "plugins/" + description.getName()), loader);
        description.getCommands().forEach((name, entries) -> commands.put(name.toLowerCase(),
                new PluginCommand(name, plugin, entries == null ? null : (String) entries.get("usage"))));
        plugin.setEnabled(true);
        return plugin;
    }

    /** Disables the plug-in, as the console's stop does. */
    public void stop() {
        disablePlugin(plugin);
    }

    /** Runs n ticks of the main thread. */
    public void ticks(int n) {
        for (int i = 0; i < n; i++) {
            scheduler.tick();
        }
    }

    /** Waits for the asynchronous tasks, such as the link checks, to end. */
    public void waitAsync() {
        scheduler.waitAsync();
    }

    public StandInConsole console() {
        return console;
    }

    public StandInPlayer player(String name) {
        for (StandInPlayer player : online) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException(name + " is not online");
    }

    /** A player joins in world; an op holds every permission. */
    public StandInPlayer join(String name, boolean op) {
        StandInPlayer player = new StandInPlayer(this, name, op, worlds.get(0));
        online.add(player);
        console.sendMessage(name + " joined the game");
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    void quit(StandInPlayer player) {
        online.remove(player);
    }

    /** A chat line: "/..." is a command, announced by PlayerCommandPreprocessEvent; other text goes to everyone unless cancelled. */
    public void chat(String name, String text) {
        StandInPlayer player = player(name);
        if (text.startsWith("/")) {
            if (!callEvent(new PlayerCommandPreprocessEvent(player, text)).isCancelled()) {
                dispatchCommand(player, text.substring(1));
            }
        } else if (!callEvent(new AsyncPlayerChatEvent(player, text)).isCancelled()) {
            console.sendMessage("<" + name + "> " + text);
            for (StandInPlayer other : online) {
                other.sendMessage("<" + name + "> " + text);
            }
        }
    }

    /** A click, left, right or drop (the Q key), on a slot of the inventory open on the player's screen. */
    public void click(String name, int slot, String click) {
        StandInPlayer player = player(name);
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            throw new IllegalStateException(name + " has no inventory open");
        }
        callEvent(new InventoryClickEvent(player, view, slot, ClickType.valueOf(click.toUpperCase())));
    }

    public void changeWorld(String name, String world) {
        StandInPlayer player = player(name);
        World from = player.getWorld();
        World to = getWorld(world);
        if (to == null) {
            throw new IllegalArgumentException("No world " + world);
        }
        player.setWorld(to);
        callEvent(new PlayerChangedWorldEvent(player, from));
    }

    /** The player's answer to a resource pack: accepted, loaded, declined or failed. */
    public void pack(String name, String status) {
        for (PlayerResourcePackStatusEvent.Status value : PlayerResourcePackStatusEvent.Status.values()) {
            if (value.name().contains(status.toUpperCase())) {
                callEvent(new PlayerResourcePackStatusEvent(player(name), value));
                return;
            }
        }
        throw new IllegalArgumentException("No pack status " + status);
    }

    /** What the tab key offers for a command line ("swrp " for the first argument); printed to the player. */
    public List<String> tab(String name, String line) {
        StandInPlayer player = player(name);
        String[] words = line.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        List<String> offers = command == null ? null : command.tabComplete(player, words[0], Arrays.copyOfRange(words, 1, words.length));
        player.sendMessage("(tab) " + offers);
        return offers;
    }

    /** Calls the event handlers of the registered listeners, in the order they were registered. */
    public <T extends Event> T callEvent(T event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName());
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    @Override
    public void disablePlugin(Plugin owner) {
        ((JavaPlugin) owner).setEnabled(false);
    }

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getVersion() {
        return "StandIn (MC: " + version + ")";
    }

    @Override
    public boolean getOnlineMode() {
        return false;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(online);
    }

    @Override
    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equalsIgnoreCase(name)) {
                return world;
            }
        }
        return null;
    }

    @Override
    public List<World> getWorlds() {
        return Collections.unmodifiableList(worlds);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new StandInInventory(type.getDefaultSize(), title);
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
