/*
 * Stand-in for the Bukkit server's event: what the plugin manager hands to listeners.
 */
package org.bukkit.event;

public abstract class Event {
}
