/*
 * Stand-in for the Bukkit server's human entity: one that opens and closes inventories.
 */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {

    void openInventory(Inventory inventory);

    void closeInventory();
}
