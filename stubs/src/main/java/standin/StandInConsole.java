// Stand-in for a Minecraft server's console sender (not served by Maven Central): prints what it is sent.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;

public class StandInConsole implements ConsoleCommandSender {
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    /** Every line the console was sent, in order. */
    public List<String> seen() {
        return seen;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message) {
        for (String line : message.split("\n")) {
            seen.add(line);
            System.out.println("[console] " + line);
        }
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
