/*
 * Runs configured console commands as rewards when a vote notification arrives, and keeps a shared
 * vote counter that hands one voter extra party commands once it passes its limit. onEnable fills
 * in missing config keys, saves them and starts a repeating reminder broadcast. The join, vote,
 * command and click handlers then reread the same plugin configuration on every call, and each
 * setting change is written to disk at once. A 54-slot settings inventory is built once in the
 * constructor and shared by every viewer; admins flip boolean settings by clicking fixed slots.
 * Voter and target names reach commands by replacing "%player%" in each configured command string.
 */
package me.draranex.vote;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class VoteRewards extends JavaPlugin implements  Listener {

    /**
     * One inventory serves every viewer; onInvClick recognises it by object identity, not by its
     * title.
     */
    private final Inventory inv = Bukkit.createInventory(null, 54, "SimpleVotes Config.yml");
    private Inventory inv1;
    @Override
    public void onEnable() {
        // copyDefaults(true) merges the defaults bundled with the plugin into the saved file, so
        // keys this method does not set, such as the messages, colors, toggles and timer read
        // elsewhere, come from those defaults or from the file itself; registerEvents makes this
        // instance's @EventHandler methods receive events.
        getConfig().options().copyDefaults(true);
        saveConfig();
        getServer().getPluginManager().registerEvents(this, this);

        //Setup Config
        if(!this.getConfig().contains("Vote Party..Total Votes")){
            this.getConfig().set("Vote Party..Total Votes", 0);
        }
        if(!this.getConfig().contains("links")){
            List<String> links = new ArrayList<String>();
            // /vote shows these lines, each prefixed with vote-links-color.
            links.add("https://vote1.yourserver.net/");
            links.add("https://vote2.yourserver.net/");
            links.add("https://vote3.yourserver.net/");
            links.add("https://vote4.yourserver.net/");
            this.getConfig().set("links", links);
        }
        if(!this.getConfig().contains("vote-rewards")){
            List<String> rewards = new ArrayList<String>();
            // Each entry runs as a console command, in list order, after "%player%" is replaced by
            // the voter's name, e.g. "give %player% diamond 1" becomes "give Steve diamond 1".
            rewards.add("eco give %player% 3000");
            rewards.add("give %player% diamond 1");
            rewards.add("tell %player% Thank you for voting!");
            rewards.add("say %player% Is the best!");
            rewards.add("bc Vote today with /vote");
            rewards.add("cc giveall Vote 1");
            this.getConfig().set("vote-rewards", rewards);
        }
        if(!this.getConfig().contains("personal-vote-party-rewards")){
            List<String> partyrewards = new ArrayList<String>();
            // These run only for the voter whose vote resets the party counter in VoteParty.
            partyrewards.add("say %player% Just started a personal vote party, Lucky them :P");
            partyrewards.add("give %player% diamond 1");
            partyrewards.add("tell %player% A personal vote party has started and you were the lucky person to hit 50+ votes!!! We have reset the counter to give others a try, But you have gotten your rewards! Thanks for voting <3");
            this.getConfig().set("personal-vote-party-rewards", partyrewards);
        }
        if(!this.getConfig().contains("reminder-message")){
            List<String> reminder = new ArrayList<String>();
            // '&' codes are translated when the reminder task broadcasts these lines.
            reminder.add("&9&m&l--------------------------");
            reminder.add("&7");
            reminder.add("         &d&lREMINDER!");
            reminder.add("&7");
            reminder.add("&aDon't forget to vote for us today! &c> &6/vote &c<");
            reminder.add("&7");
            reminder.add("&9&m&l--------------------------");
            this.getConfig().set("reminder-message", reminder);
        }
        saveConfig();

        //Message that will show in console when issued

        System.out.println("--------------------------------------------");
        System.out.println(" ");
        System.out.println(" ");
        System.out.println("You are currently using the FREE version of SimpleVotes!");
        System.out.println(" ");
        System.out.println("Purchase the premium version here: https://premium.example/");
        System.out.println(" ");
        System.out.println(" ");
        System.out.println("--------------------------------------------");

        //reminder

        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {


            // The enabled flag and the lines are reread on every run, so a toggle in the settings
            // inventory takes effect at the next run without rescheduling. The period is
            // vote-reminder-timer in ticks, read once at enable, at 20 ticks per second, e.g. 6000
            // is five minutes; a new value needs a re-enable. A delay of 0 means the first run
            // happens right away.
            public void run() {
                if (getConfig().getBoolean("vote-reminder-enabled")) {
                    for (String s : getConfig().getStringList("reminder-message")) {
                        // vote-links-color is glued in front of each line before translation, so a
                        // line without its own codes takes that color.
                        Bukkit.getServer()
                                .broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("vote-links-color")+ s));
                    }
                }
            }
        }, 0L, this.getConfig().getInt("vote-reminder-timer"));

    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();

        // Join title

        if (this.getConfig().getBoolean("vote-join-title")) {
            // Both title keys are read only when vote-join-title is true.
            p.sendTitle(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("title-join-top")), ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("title-join-bottom")));
        }
        // Sent only to players for whom the check on the "*" node passes.
        if(p.hasPermission("*")){
            p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
            p.sendMessage(ChatColor.GRAY + "You are using the " + ChatColor.GREEN + "FREE" + ChatColor.GRAY + " version of SimpleVotes!");
            p.sendMessage(ChatColor.RED + "");
            p.sendMessage(ChatColor.GRAY + "You can remove this message by buying the " + ChatColor.GOLD + "PREMIUM" + ChatColor.GRAY + " version of SimpleVotes!");
            p.sendMessage(ChatColor.RED + "");
            p.sendMessage(ChatColor.LIGHT_PURPLE + "Buy Premium Here: " + ChatColor.YELLOW + "" + ChatColor.UNDERLINE + "https://premium.example/");
            p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
        }

    }
    @EventHandler
    public void voteevent(VotifierEvent e){
        Vote v = e.getVote();
        // The username is pasted into console commands below. A name that is empty or holds
        // whitespace, control characters or '@' is rejected, so it cannot split into extra command
        // arguments or lines, nor become a target selector such as @a.
        if (!isCommandArgument(v.getUsername())) {
            return;
        }

        // Bedrock vote rewards, given once after a delay
        if(getConfig().getBoolean("bedrock-mode")) {
            // Bedrock mode waits 600 ticks, about 30 seconds, before rewarding. The task keeps v,
            // and it reads the reward list and the message when it runs, not when the vote
            // arrived, so config edits made during the wait apply.
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                @Override
                //Vote Reward
                public void run() {
                    for (String r : VoteRewards.this.getConfig().getStringList("vote-rewards")) {
                        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), r.replace("%player%", v.getUsername()));
                    }
                    //Vote Message
                    Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', VoteRewards.this.getConfig().getString("vote-received").replace("%player%", v.getUsername())));
                }
            }, 600L);
        }
        //Vote rewards
        else if(!getConfig().getBoolean("bedrock-mode")) {
            // The test is the exact opposite of the one above, so each accepted vote takes one
            // branch and is rewarded once.
            for (String r : VoteRewards.this.getConfig().getStringList("vote-rewards")) {
                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), r.replace("%player%", v.getUsername()));
            }
            //Vote Message
            Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', VoteRewards.this.getConfig().getString("vote-received").replace("%player%", v.getUsername())));
            return;
        }
    }
    /**
     * Listens to the same VotifierEvent as voteevent, so Bukkit calls both for each vote; both use
     * the default priority, and the shown code sets no order between them.
     */
    @EventHandler
    public void VoteParty(VotifierEvent e){
        Vote v = e.getVote();
        // The same name check as in voteevent, because the name also goes into the party commands.
        if (!isCommandArgument(v.getUsername())) {
            return;
        }

        // Vote Parties
        if(getConfig().getBoolean("personal-vote-parties")) {

            // Votes are only counted when bedrock mode is off

            if (!getConfig().getBoolean("bedrock-mode")) {
                // The counter moves only when personal parties are on and bedrock mode is off, and
                // saveConfig after each change lets it survive restarts.
                int totalvotes = getConfig().getInt("Vote Party..Total Votes");
                // Trace from 0: votes raise the count one at a time up to 52. The next vote reads
                // 52, fails this test and goes to the reset branch.
                if (totalvotes <= 51) {
                    getConfig().set("Vote Party..Total Votes", totalvotes + 1);
                    saveConfig();
                } else if (totalvotes >= 50) {
                    getConfig().set("Vote Party..Total Votes", 1);
                    saveConfig();
                    for (String r : VoteRewards.this.getConfig().getStringList("personal-vote-party-rewards")) {
                        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), r.replace("%player%", v.getUsername()));
                    }
                    // The broadcast text comes from the key "partyrewards", a separate key from
                    // the command list "personal-vote-party-rewards".
                    Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', VoteRewards.this.getConfig().getString("partyrewards").replace("%player%", v.getUsername())));
                }
            }
        }
    }
    /**
     * True only for a non-null, non-empty name with no whitespace, ISO control characters or '@'.
     * Any other character, including other punctuation and non-ASCII letters, passes.
     */
    private static boolean isCommandArgument(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        // Examples: "Steve_99" passes; "a b" fails at the space, "@a" fails at '@', and "x\n"
        // fails at the newline.
        for (char c : name.toCharArray()) {
            if (Character.isWhitespace(c) || Character.isISOControl(c) || c == '@') {
                return false;
            }
        }
        return true;
    }
    @Override
    public void onDisable(){
        // Rereads the file and writes it straight back, so edits held only in memory are dropped;
        // the handlers call saveConfig right after each change.
        reloadConfig();
        saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        // Only players are handled; the console and other senders fall through to return true with
        // no output.
        if(sender instanceof Player) {
            Player p = (Player) sender;

            //Configuration command

            if (cmd.getName().equalsIgnoreCase("simpleconfig")) {
                if(!p.hasPermission("simplevotes.admin")) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permissions")));
                    return true;
                }
                else if(p.hasPermission("simplevotes.admin") && args.length == 0) {
                    p.openInventory(inv);
                    return true;
                }
            }

            // Player votes command

            if(cmd.getName().equalsIgnoreCase("votes")){
                if(p.hasPermission("votes.see")){
                    // Prints the raw counter over a fixed 50, e.g. "12/50", whatever the
                    // personal-vote-parties and bedrock settings are; from the VoteParty trace the
                    // counter can read up to 52.
                    int totalvotes = getConfig().getInt("Vote Party..Total Votes");
                    p.sendMessage(ChatColor.GREEN + "Your server has: " + ChatColor.AQUA + totalvotes + "/50" + " " + ChatColor.GREEN + "Left until a personal vote party!");
                    return true;
                }
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permissions")));
                return true;
            }

            // Vote command

            if(cmd.getName().equalsIgnoreCase("vote")){
                // When vote-links is false there is no output at all, and the command still
                // returns true.
                if(this.getConfig().getBoolean("vote-links")) {
                    //Checks if enabled
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("vote-link-message")));
                    for (String s : this.getConfig().getStringList("links")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("vote-links-color") + s));
                    }
                    // String.valueOf turns a missing key into the text "null"; volume and pitch
                    // are both 1.
                    String sound = this.getConfig().getString("vote-link-sound-effect");
                    p.playSound(p.getLocation(), String.valueOf(sound), 1, 1);
                    return true;
                }
            }

            // Admin command

            if(cmd.getName().equalsIgnoreCase("adminvote")){
                if(!p.hasPermission("simplevotes.admin")){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permissions")));
                    return true;
                }
                else if(p.hasPermission("simplevotes.admin")){
                    // With no arguments, shows the help lines admin-cmd-1 to admin-cmd-4, framed
                    // by the blockers line.
                    if(args.length == 0){
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("blockers")));
                        p.sendMessage(ChatColor.GRAY + "");
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("admin-cmd-1")));
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("admin-cmd-2")));
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("admin-cmd-3")));
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("admin-cmd-4")));
                        p.sendMessage(ChatColor.GRAY + "");
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("blockers")));
                        return true;
                    }
                    else if(args[0].equalsIgnoreCase("reload")){
                        // The file on disk is reread, then written back.
                        reloadConfig();
                        saveConfig();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("config-reloaded")));
                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("rewards")){
                        // Exactly two arguments run the vote reward commands for args[1] as typed,
                        // online or not; three or more arguments print nothing. No vote-received
                        // broadcast is sent and the party counter does not change.
                        if(args.length == 1){
                            p.sendMessage(ChatColor.RED + "Please put a username...");
                            return true;
                        }
                        else if(args.length == 2){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("test-rewards")));
                                for (String r : VoteRewards.this.getConfig().getStringList("vote-rewards")) {
                                    Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), r.replace("%player%", args[1]));
                                }
                            return true;
                            }
                        }
                    else if(args[0].equalsIgnoreCase("testvote")){
                        // The second test compares args[1] with itself, so only the length check
                        // decides. The named player must be online, and the commands get args[1]
                        // as typed; no message confirms success.
                        if(args.length > 1 && args[1].equals(args[1])){
                            if(p.getServer().getPlayer(args[1]) != null ) {
                                for (String r : VoteRewards.this.getConfig().getStringList("vote-rewards")) {
                                    Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), r.replace("%player%", args[1]));
                                }
                                return true;
                            }
                            else {
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("error-player-status")));
                                return true;
                            }
                        }
                    }
                }
            }
        }
    // Every path returns true, so Bukkit never shows the command's usage text.
    return true;
    }
    /**
     * Builds the shared settings inventory once per plugin instance. Slot = row * 9 + column,
     * counting from 0, e.g. 29 is row 3, column 2. Each Status line is read from the config here;
     * clicks change the config but never rebuild these items, so the lore keeps the values from
     * construction time.
     */
    public VoteRewards()
    {
        // Vote Links Toggle Setting

        inv.setItem(20, createGuiItem(Material.PAPER, ChatColor.GREEN + "Vote Links", ChatColor.GRAY +      "This will disable or enable", ChatColor.GRAY +  "vote links from /vote", "", ChatColor.GRAY + "Status: " + ChatColor.YELLOW + this.getConfig().getBoolean("vote-links") , "", ChatColor.GRAY + "Type: "+ ChatColor.GREEN + "" + ChatColor.BOLD + "NON-EXPERIMENTAL", "" , ChatColor.YELLOW + "Click to toggle"));

        // Join Title Toggle Setting

        inv.setItem(21, createGuiItem(Material.NAME_TAG, ChatColor.GREEN + "Join Title", ChatColor.GRAY + "This will disable or enable", ChatColor.GRAY + "the join title when you join", "", ChatColor.GRAY + "Status: " + ChatColor.YELLOW + this.getConfig().getBoolean("vote-join-title"), "", ChatColor.GRAY + "Type: " + ChatColor.GREEN + "" + ChatColor.BOLD + "NON-EXPERIMENTAL", "" , ChatColor.YELLOW + "Click to toggle"));

        // Vote Reminder Toggle Setting

        inv.setItem(22, createGuiItem(Material.COMMAND_BLOCK, ChatColor.GREEN + "Vote Reminder " + ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "UPDATED!", ChatColor.GRAY + "This will disable or enable", ChatColor.GRAY + "vote reminders from being shown", ChatColor.GRAY + "in the chat", "", ChatColor.GRAY + "Status: " + ChatColor.YELLOW + this.getConfig().getBoolean("vote-reminder-enabled"), "", ChatColor.GRAY + "Type: " + ChatColor.GREEN + "" + ChatColor.BOLD + "NON-EXPERIMENTAL", "" , ChatColor.YELLOW + "Click to toggle"));

        // Personal Vote Party Toggle Setting

        inv.setItem(23, createGuiItem(Material.CHEST, ChatColor.GREEN + "Personal Vote Parties", ChatColor.GRAY + "This will disable or enable", ChatColor.GRAY +  "Personal Vote Parties when", ChatColor.GRAY + "you hit 50+ votes", "", ChatColor.GRAY + "Status: "+ ChatColor.YELLOW + this.getConfig().getBoolean("personal-vote-parties"), "" , ChatColor.GRAY + "Type: " + ChatColor.GREEN + "" + ChatColor.BOLD + "NON-EXPERIMENTAL", "", ChatColor.YELLOW + "Click to toggle"));

        // Bedrock Mode Toggle Setting

        inv.setItem(29, createGuiItem(Material.BEDROCK, ChatColor.RED + "Bedrock Support", ChatColor.GRAY +   "This will allow bedrock users", ChatColor.GRAY + "to gain vote rewards", ChatColor.GRAY + "same with regular users BUT", ChatColor.GRAY + "all users will get the same", ChatColor.GRAY + "vote rewards, BUT with a delay!","", ChatColor.GRAY + "Status: "+ ChatColor.YELLOW + this.getConfig().getBoolean("bedrock-mode") ,ChatColor.GRAY + "", ChatColor.GRAY + "Type: " + ChatColor.RED + "" + ChatColor.BOLD + "EXPERIMENTAL" , "", ChatColor.YELLOW + "Click to toggle"));

        // Premium features

        inv.setItem(24, createGuiItem(Material.RED_STAINED_GLASS_PANE, ChatColor.RED + "Premium Feature", "", ChatColor.GRAY + "This feature is available", ChatColor.GRAY + "only in the premium version!"));
        // Slots 24 and 30 to 33 hold these panes; onInvClick has no case for them, so a click on
        // them is only cancelled.
        inv.setItem(30, createGuiItem(Material.RED_STAINED_GLASS_PANE, ChatColor.RED + "Premium Feature", "", ChatColor.GRAY + "This feature is available", ChatColor.GRAY + "only in the premium version!"));
        inv.setItem(31, createGuiItem(Material.RED_STAINED_GLASS_PANE, ChatColor.RED + "Premium Feature", "", ChatColor.GRAY + "This feature is available", ChatColor.GRAY + "only in the premium version!"));
        inv.setItem(32, createGuiItem(Material.RED_STAINED_GLASS_PANE, ChatColor.RED + "Premium Feature", "", ChatColor.GRAY + "This feature is available", ChatColor.GRAY + "only in the premium version!"));
        inv.setItem(33, createGuiItem(Material.RED_STAINED_GLASS_PANE, ChatColor.RED + "Premium Feature", "", ChatColor.GRAY + "This feature is available", ChatColor.GRAY + "only in the premium version!"));

        // Reload Config Button

        inv.setItem(48, createGuiItem(Material.BEACON, ChatColor.GREEN + "Reload Config.yml", ChatColor.GRAY + "Reload the config.yml", ChatColor.GRAY + "without having to type!", "", ChatColor.YELLOW + "Click to reload" ));

        // Close Inventory

        inv.setItem(50, createGuiItem(Material.BARRIER, ChatColor.RED + "Close"));

        // Simple Votes Plan

        inv.setItem(45, createGuiItem(Material.REDSTONE_TORCH, ChatColor.GREEN + "SimpleVotes Plan", ChatColor.DARK_GRAY + "Plan Status", "", ChatColor.GRAY + "Plan Type:", ChatColor.GREEN + "  - FREE", ChatColor.GRAY + "  - PREMIUM", "", ChatColor.GRAY + "Purchase premium to get cool features", ChatColor.GRAY + "and to remove join ads and more", ChatColor.GRAY + "annoying features that people hate...","" , ChatColor.YELLOW + "Click to purchase!" ));

        // Border Glass Panes

        inv.setItem(0, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        // Together with slot 0, these fill the top row (0 to 8), the side columns (9, 18, 27, 36
        // and 17, 26, 35, 44) and the bottom row, apart from buttons 45, 48 and 50.
        inv.setItem(1, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(2, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(3, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(4, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(5, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(6, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(7, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(8, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(17, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(18, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(9, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(26, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(27, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(35, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(36, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(44, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(46, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(47, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(49, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(51, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(52, createGuiItem(Material.BLACK_STAINED_GLASS_PANE, ChatColor.GREEN + ""));
        inv.setItem(53, createGuiItem(Material.BLACK_STAINED_GLASS_PANE,  ChatColor.GREEN + ""));
    }
    /**
     * getItemMeta hands out a copy, so the setItemMeta call is what stores the name and lore on
     * the item. With no lore arguments, e.g. the Close button, the lore is an empty list.
     */
    protected ItemStack createGuiItem(final Material material, final String name, final String... lore) {
        final ItemStack item = new ItemStack(material, 1);
        final ItemMeta meta = item.getItemMeta();

        // Set the name of the item
        meta.setDisplayName(name);

        // Set the lore of the item
        meta.setLore(Arrays.asList(lore));

        item.setItemMeta(meta);

        return item;
    }
    /**
     * Opens the one shared inventory and returns that same object, so changes made through it show
     * for every viewer.
     */
    public Inventory SimpleConfig(HumanEntity ent)  {

        // Open the inventory
        ent.openInventory(inv);

        return inv;
    }
    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        // The cast happens before the inventory check, so it runs for every inventory click on the
        // server.
        Player p = (Player) e.getWhoClicked();


        // Identity comparison: an inventory with the same title but made elsewhere does not match.
        if(e.getInventory() != inv){
            return;
        }
        if(e.getInventory() == inv){
            // Every click is cancelled so no item can be taken or moved. This includes clicks in
            // the player's own inventory below, whose raw slots are 54 and up and match no case.
            e.setCancelled(true);

            // Plan

            if(e.getRawSlot() == 45) {
                p.closeInventory();
                p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
                p.sendMessage(ChatColor.GRAY + "You are using the " + ChatColor.GREEN + "FREE" + ChatColor.GRAY + " version of SimpleVotes!");
                p.sendMessage(ChatColor.RED + "");
                p.sendMessage(ChatColor.GRAY + "You can remove this message by buying the " + ChatColor.GOLD + "PREMIUM" + ChatColor.GRAY + " version of SimpleVotes!");
                p.sendMessage(ChatColor.RED + "");
                p.sendMessage(ChatColor.LIGHT_PURPLE + "Buy Premium Here: " + ChatColor.YELLOW + "" + ChatColor.UNDERLINE + "https://premium.example/");
                p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
            }

            // Vote Links Setting

            if(e.getRawSlot() == 20){
                // getBoolean gives false for a missing key, so the first click on an unset option
                // enables it. The other toggles follow the same read, flip and save pattern.
                if(!this.getConfig().getBoolean("vote-links")){
                    p.sendMessage(ChatColor.GREEN + "Enabled vote links!");
                    this.getConfig().set("vote-links", true);
                    saveConfig();
                }
                else{
                    p.sendMessage(ChatColor.RED + "Disabled vote links!");
                    this.getConfig().set("vote-links", false);
                    saveConfig();
                }
            }

            // Join Title

            if(e.getRawSlot() == 21){
                if(!this.getConfig().getBoolean("vote-join-title")){
                    p.sendMessage(ChatColor.GREEN + "Enabled vote join title!");
                    this.getConfig().set("vote-join-title", true);
                    saveConfig();
                }
                else{
                    p.sendMessage(ChatColor.RED + "Disabled vote join title!");
                    this.getConfig().set("vote-join-title", false);
                    saveConfig();
                }
            }

            // Reminders

            if(e.getRawSlot() == 22){
                if(!this.getConfig().getBoolean("vote-reminder-enabled")){
                    p.sendMessage(ChatColor.GREEN + "Enabled vote reminders!");
                    this.getConfig().set("vote-reminder-enabled", true);
                    saveConfig();
                }
                else{
                    p.sendMessage(ChatColor.RED + "Disabled vote reminders!");
                    this.getConfig().set("vote-reminder-enabled", false);
                    saveConfig();
                }
            }

            // Vote Parties

            if(e.getRawSlot() == 23){
                if(!this.getConfig().getBoolean("personal-vote-parties")){
                    p.sendMessage(ChatColor.GREEN + "Enabled personal vote parties!");
                    this.getConfig().set("personal-vote-parties", true);
                    saveConfig();
                }
                else{
                    p.sendMessage(ChatColor.RED + "Disabled personal vote parties!");
                    this.getConfig().set("personal-vote-parties", false);
                    saveConfig();
                }
            }

            //Bedrock support

            if(e.getRawSlot() == 29){
                // Both vote listeners read this flag: rewards become delayed, and the party
                // counter stops changing.
                if(!this.getConfig().getBoolean("bedrock-mode")){
                    p.sendMessage(ChatColor.GREEN + "Enabled bedrock support!");
                    this.getConfig().set("bedrock-mode", true);
                    saveConfig();
                }
                else{
                    p.sendMessage(ChatColor.RED + "Disabled bedrock support!");
                    this.getConfig().set("bedrock-mode", false);
                    saveConfig();
                }
            }
            // Config Reload

            if(e.getRawSlot() == 48){
                // The file is reread without a save afterwards. Unlike /adminvote reload, the
                // message is fixed text rather than config-reloaded.
                reloadConfig();
                p.sendMessage(ChatColor.GREEN + "Reloaded the Config.yml!");
            }

            // Close Inventory

            if(e.getRawSlot() == 50){
                p.closeInventory();
            }
        }
        // getCurrentItem is null or air when the clicked slot is empty.
        final ItemStack clickedItem = e.getCurrentItem();

        // verify current item is not null
        if (clickedItem == null || clickedItem.getType().isAir()) return;

    }
}
