package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit server's owner of an inventory.
 */
public interface InventoryHolder {
}
