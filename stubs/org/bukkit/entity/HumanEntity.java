package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit server's human entity: one that opens and closes inventories.
 */
public interface HumanEntity {

    void openInventory(Inventory inventory);

    void closeInventory();
}
