/*
 * Stand-in for the Bukkit server's command: one that plugin.yml declares, by name.
 */
package org.bukkit.command;

public class Command {

    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
