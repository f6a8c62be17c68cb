/*
 * Stand-in for the Bukkit server's owner of an inventory.
 */
package org.bukkit.inventory;

public interface InventoryHolder {
}
