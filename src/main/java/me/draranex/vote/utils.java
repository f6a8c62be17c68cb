/*
 * Converts '&'-prefixed color codes in text into Bukkit chat color formatting.
 */
package me.draranex.vote;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

public class utils implements Listener {
    public static String chat(String text){
        return ChatColor.translateAlternateColorCodes('&',text);
    }
}
