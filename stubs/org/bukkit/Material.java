/*
 * Stand-in for the Bukkit server's item types: the ones the plug-in names, and air.
 */
package org.bukkit;

public enum Material {
    AIR, BARRIER, BEACON, BEDROCK, BLACK_STAINED_GLASS_PANE, CHEST, COMMAND_BLOCK, NAME_TAG, PAPER,
    RED_STAINED_GLASS_PANE, REDSTONE_TORCH;

    public boolean isAir() {
        return this == AIR;
    }
}
