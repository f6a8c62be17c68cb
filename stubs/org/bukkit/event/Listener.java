package org.bukkit.event;

/**
 * Stand-in for the Bukkit server's listener: a holder of @EventHandler methods.
 */
public interface Listener {
}
