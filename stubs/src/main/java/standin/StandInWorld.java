// Stand-in for a Minecraft server's world (not served by Maven Central): a name, as the plug-in reads it.
package standin;

import org.bukkit.World;

public class StandInWorld implements World {
    private final String name;

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
