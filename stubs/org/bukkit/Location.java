/*
 * Stand-in for the Bukkit server's place in a world. The stand-in server has no world, so a
 * location holds nothing.
 */
package org.bukkit;

public class Location {
}
