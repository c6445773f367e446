// Stand-in for the Bukkit API, which Maven Central does not serve: only the members that Life-RessourcePack and bStats call.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
