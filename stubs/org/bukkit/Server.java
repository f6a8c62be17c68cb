/*
 * Stand-in for the Bukkit server, with a console in place of the game: it loads the plug-in that
 * plugin.yml names, then runs typed lines as players, Votifier and passing ticks. What the server
 * would show is printed on standard output, one line each.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    private final File pluginFolder;
    private final Set<String> commands;
    private final JavaPlugin plugin;

    /**
     * Reads plugin.yml from the class path, creates its main class with the data folder
     * plugins/NAME/ under the given folder, and enables it.
     */
    @SuppressWarnings("unchecked")
    public Server(File folder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        pluginFolder = new File(folder, "plugins/" + description.get("name"));
        commands = ((Map<String, Object>) description.get("commands")).keySet();
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    /**
     * Runs in the current folder: reads lines until "stop" or the end of input, then disables the
     * plug-in.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
        }
        server.stop();
    }

    /**
     * Runs one typed line, as README describes; false for "stop".
     */
    public boolean run(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "stop":
                return false;
            case "join":
                Player player = new Player(this, words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
                players.put(words[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "vote":
                pluginManager.callEvent(new VotifierEvent(new Vote(line.substring(Math.min(line.length(), 5)))));
                break;
            case "click":
                Player clicker = players.get(words[1]);
                Inventory inventory = clicker.getOpenInventory();
                int slot = Integer.parseInt(words[2]);
                if (inventory != null) {
                    pluginManager.callEvent(new InventoryClickEvent(clicker, inventory, slot, inventory.getItem(slot)));
                }
                break;
            case "tick":
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    scheduler.tick();
                }
                break;
            default:
                Player sender = players.get(words[0]);
                if (sender != null && words.length > 1 && words[1].startsWith("/")) {
                    String name = words[1].substring(1);
                    if (commands.contains(name)) {
                        plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
                    } else {
                        sender.sendMessage("Unknown command");
                    }
                }
        }
        return true;
    }

    public void stop() {
        plugin.onDisable();
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    /**
     * The data folder of the plug-in this server loads.
     */
    public File getPluginFolder() {
        return pluginFolder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /**
     * Looks up the exact name only, unlike Bukkit, whose name lookup also matches
     * case-insensitively and by prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /**
     * Prints one line, unlike Bukkit, which sends the message to every online player and the
     * console and returns how many received it.
     */
    public void broadcastMessage(String message) {
        System.out.println("[broadcast] " + message);
    }

    /**
     * Only prints the line and runs nothing, unlike Bukkit, which executes the command and returns
     * whether it ran.
     */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("[dispatch] " + commandLine);
    }
}
