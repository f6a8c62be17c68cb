package org.bukkit.event;

/**
 * Stand-in for the Bukkit server's event: what the plugin manager hands to listeners.
 */
public abstract class Event {
}
