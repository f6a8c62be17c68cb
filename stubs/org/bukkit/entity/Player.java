/*
 * Stand-in for the Bukkit server's player: an online player of the stand-in server. Whatever the
 * player is sent, shown or opens is printed as lines on standard output.
 */
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Player implements HumanEntity, CommandSender {

    private final Server server;
    private final String name;
    private final Set<String> permissions;
    private Inventory openInventory;

    /**
     * A player whose permissions hold "op" is an op and has every permission.
     */
    public Player(Server server, String name, Set<String> permissions) {
        this.server = server;
        this.name = name;
        this.permissions = permissions;
    }

    public Server getServer() {
        return server;
    }

    public Location getLocation() {
        return new Location();
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains("op") || permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle) {
        System.out.println("[" + name + " title] " + title + " | " + subtitle);
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        System.out.println("[" + name + " sound] " + sound);
    }

    /**
     * Prints the title, then a line for each filled slot: the slot, the material, the display name
     * and each lore line.
     */
    @Override
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println("[" + name + " opens] " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                StringBuilder line = new StringBuilder(slot + " " + item.getType() + " " + meta.getDisplayName());
                for (String lore : meta.getLore()) {
                    line.append(" | ").append(lore);
                }
                System.out.println(line);
            }
        }
    }

    @Override
    public void closeInventory() {
        openInventory = null;
        System.out.println("[" + name + " closes inventory]");
    }
}
