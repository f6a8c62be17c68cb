/*
 * Drives the plug-in end to end through a Server built over a JUnit temporary folder. start
 * optionally writes config.yml and then constructs the Server, which enables the plug-in. run
 * feeds typed lines to Server.run and returns what they printed to standard output; captureOutput
 * redirects that output into a buffer before each test, and restoreOutput puts it back after.
 * saved and savedVotes parse the config.yml the plug-in writes, so a test can check both what was
 * shown and what was stored. A test must call start before run, because run uses the server field
 * that start sets.
 */
package me.draranex.vote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Each job of the plug-in, run as typed lines on the stand-in server, which loads it the way a
 * server does.
 */
class VoteRewardsTest {

    /**
     * The six commands that a vote for Alice dispatches under the default config, in the order
     * that rewards and testvote print them. Tests where broadcasts are mixed in compare them with
     * assertContainsAll instead of equality.
     */
    private static final List<String> VOTE_REWARDS = List.of("[dispatch] eco give Alice 3000", "[dispatch] give Alice diamond 1",
            "[dispatch] tell Alice Thank you for voting!", "[dispatch] say Alice Is the best!", "[dispatch] bc Vote today with /vote",
            "[dispatch] cc giveall Vote 1");

    /**
     * A fresh folder for each test, so each server begins without a config.yml unless start writes
     * one.
     */
    @TempDir
    File folder;
    private Path configFile;
    /**
     * run resets this buffer before each batch, while the first test reads everything printed
     * since start, including what enabling printed.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Kept before any redirection, so that restoreOutput can put the real standard output back
     * even when a test fails.
     */
    private final PrintStream console = System.out;
    private Server server;

    @BeforeEach
    void captureOutput() {
        // Must match the data folder that Server derives from the plugin.yml name under the given
        // folder, or saved would read a file the plug-in never wrote.
        configFile = folder.toPath().resolve("plugins/SimpleVotes/config.yml");
        // Autoflush makes every println reach the buffer at once, and UTF-8 keeps the section sign
        // intact, because run decodes the buffer the same way.
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(console);
    }

    /**
     * Starts the server, over a config.yml of these lines when any are given.
     */
    private void start(String... config) throws Exception {
        // With no lines, no file is written, so the plug-in starts from its bundled defaults
        // alone.
        if (config.length > 0) {
            Files.createDirectories(configFile.getParent());
            Files.write(configFile, Arrays.asList(config));
        }
        // Construction enables the plug-in at once, so anything it prints on enable lands in
        // output.
        server = new Server(folder);
    }

    /**
     * Runs the lines and returns what they printed, one line each.
     */
    private List<String> run(String... lines) {
        // Reset first so the result holds only the lines from this call.
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        // Splitting on line breaks gives an empty list when nothing was printed, which many tests
        // compare against List.of().
        return output.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private Map<String, Object> saved() throws Exception {
        return new Yaml().load(Files.readString(configFile));
    }

    private int savedVotes() throws Exception {
        // The counter sits in the section keyed by an empty string inside Vote Party, the same
        // nesting the personal-party test writes. The cast fails if the key is absent.
        return (Integer) ((Map<?, ?>) ((Map<?, ?>) saved().get("Vote Party")).get("")).get("Total Votes");
    }

    private static void assertContainsAll(List<String> printed, List<String> expected) {
        assertTrue(printed.containsAll(expected), () -> printed + " lacks some of " + expected);
    }

    @Test
    void enableWritesDefaultsSeedsListsAndKeepsEditedOnes() throws Exception {
        // Only links is given, so every other key must come from the plug-in, while the edited
        // links list must survive the save.
        start("links:", "- https://mine.example/");
        Map<String, Object> saved = saved();
        Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        // Every top-level key of the bundled /config.yml must be stored with the same value.
        defaults.forEach((key, value) -> assertEquals(value, saved.get(key), key));
        assertEquals(List.of("https://mine.example/"), saved.get("links"));
        assertEquals(6, ((List<?>) saved.get("vote-rewards")).size());
        assertEquals(3, ((List<?>) saved.get("personal-vote-party-rewards")).size());
        assertEquals(7, ((List<?>) saved.get("reminder-message")).size());
        // On a first enable the counter is stored as 0 rather than left out.
        assertEquals(0, savedVotes());
        // Reads the whole buffer, because run was never called and the notice is printed during
        // enable.
        assertTrue(output.toString(StandardCharsets.UTF_8).contains("You are currently using the FREE version of SimpleVotes!"));
    }

    @Test
    void reminderIsBroadcastEveryTimerTicksWhileEnabled() throws Exception {
        start();
        List<String> first = run("tick");
        // One reminder prints seven lines, the same count as the seeded reminder-message list.
        assertEquals(7, first.size());
        assertEquals("[broadcast] \u00a7b         \u00a7d\u00a7lREMINDER!", first.get(2));
        // 5999 more ticks print nothing and the next tick repeats the same lines, so the period is
        // 6000 ticks.
        assertEquals(List.of(), run("tick 5999"));
        assertEquals(first, run("tick"));
        // Slot 22 of the settings inventory turns reminders off, after which a full period prints
        // nothing.
        run("join Admin op", "Admin /simpleconfig", "click Admin 22");
        assertEquals(List.of(), run("tick 6000"));
    }

    @Test
    void joinShowsTitleAndTheFreeNoticeToPlayersWithEveryPermission() throws Exception {
        start();
        // An op holds every permission, so Alice gets the title and the free-version notice; Bob,
        // with no permissions, gets only the same title.
        List<String> op = run("join Alice op");
        assertEquals("[Alice title] \u00a7aWelcome! | \u00a77Vote for us with \u00a76/vote", op.get(0));
        assertTrue(op.contains("[Alice] \u00a77You are using the \u00a7aFREE\u00a77 version of SimpleVotes!"));
        assertEquals(List.of(op.get(0).replace("Alice", "Bob")), run("join Bob"));
        // Slot 21 turns the join title off, so a later join prints nothing at all.
        run("Alice /simpleconfig", "click Alice 21");
        assertEquals(List.of(), run("join Carol"));
    }

    @Test
    void voteDispatchesRewardsAndBroadcastsUnlessTheNameIsBlankSpacedOrASelector() throws Exception {
        start();
        List<String> printed = run("vote Alice");
        assertContainsAll(printed, VOTE_REWARDS);
        assertTrue(printed.contains("[broadcast] \u00a76Alice \u00a7avoted for the server, thank you!"));
        // Server.run passes everything after "vote ", so these names are empty, one space, "Al
        // ice" and "@a". None prints anything, and the count of 1 shows none was counted.
        assertEquals(List.of(), run("vote ", "vote  ", "vote Al ice", "vote @a"));
        assertEquals(1, savedVotes());
    }

    @Test
    void bedrockModeGivesTheVoteRewards600TicksLaterAndCountsNoVote() throws Exception {
        // Reminders are off so that the ticks print only the delayed rewards.
        start("bedrock-mode: true", "vote-reminder-enabled: false");
        // Nothing appears at the vote itself or for the next 599 ticks.
        assertEquals(List.of(), run("vote Alice", "tick 599"));
        List<String> printed = run("tick");
        assertContainsAll(printed, VOTE_REWARDS);
        // The rewards plus one more line arrive on tick 600, and in this mode the counter stays at
        // 0.
        assertEquals(7, printed.size());
        assertEquals(0, savedVotes());
    }

    @Test
    void personalVotePartyStartsOnTheVoteAfterTheCounterPasses51() throws Exception {
        // Seeds the counter at 51 in the nested form that savedVotes reads.
        start("Vote Party:", "  '':", "    Total Votes: 51");
        // The vote that takes the counter to 52 starts nothing. The next vote starts the party and
        // leaves the counter at 1.
        assertFalse(run("vote Alice").stream().anyMatch(line -> line.contains("personal vote party")));
        assertEquals(52, savedVotes());
        List<String> printed = run("vote Alice");
        assertContainsAll(printed, List.of("[dispatch] say Alice Just started a personal vote party, Lucky them :P",
                "[dispatch] give Alice diamond 1", "[broadcast] \u00a7dAlice \u00a7astarted a personal vote party!"));
        assertTrue(printed.stream().anyMatch(line -> line.startsWith("[dispatch] tell Alice A personal vote party has started")));
        assertEquals(1, savedVotes());
        // With personal parties turned off by slot 23, a further vote leaves the counter at 1.
        run("join Admin op", "Admin /simpleconfig", "click Admin 23", "vote Alice");
        assertEquals(1, savedVotes());
    }

    @Test
    void voteCommandShowsLinksAndSoundWhileLinksAreOn() throws Exception {
        start();
        run("join Alice op");
        assertEquals(List.of("[Alice] \u00a7aVote for us on these sites:", "[Alice] \u00a7bhttps://vote1.yourserver.net/",
                "[Alice] \u00a7bhttps://vote2.yourserver.net/", "[Alice] \u00a7bhttps://vote3.yourserver.net/",
                "[Alice] \u00a7bhttps://vote4.yourserver.net/", "[Alice sound] entity.player.levelup"), run("Alice /vote"));
        // Slot 20 turns links off, after which /vote prints nothing, not even the sound.
        run("Alice /simpleconfig", "click Alice 20");
        assertEquals(List.of(), run("Alice /vote"));
    }

    @Test
    void votesCommandNeedsItsPermission() throws Exception {
        start();
        // One counted vote, so Alice, holding votes.see, sees 1/50.
        run("join Alice votes.see", "join Bob", "vote Alice");
        assertEquals(List.of("[Alice] \u00a7aYour server has: \u00a7b1/50 \u00a7aLeft until a personal vote party!"), run("Alice /votes"));
        assertEquals(List.of("[Bob] \u00a7cYou do not have permission to do that!"), run("Bob /votes"));
    }

    @Test
    void adminVoteShowsHelpReloadsAndGivesRewards() throws Exception {
        start();
        run("join Admin op", "join Alice");
        // The help is eight lines, the last one a rule.
        List<String> help = run("Admin /adminvote");
        assertEquals(8, help.size());
        assertEquals("[Admin] \u00a79\u00a7m\u00a7l--------------------------", help.get(7));
        assertEquals("[Admin] \u00a76/adminvote reload \u00a77- reloads the config.yml", help.get(3));
        // Editing the file on disk proves that reload rereads it: the rewards reply then uses the
        // changed text.
        Files.writeString(configFile, Files.readString(configFile).replace("Gave the vote rewards!", "Given!"));
        assertEquals(List.of("[Admin] \u00a7aReloaded the config.yml!"), run("Admin /adminvote reload"));
        assertEquals(List.of("[Admin] \u00a7cPlease put a username..."), run("Admin /adminvote rewards"));
        List<String> rewards = run("Admin /adminvote rewards Alice");
        assertEquals("[Admin] \u00a7aGiven!", rewards.get(0));
        assertEquals(VOTE_REWARDS, rewards.subList(1, rewards.size()));
        // testvote prints only the dispatched rewards, without the confirmation line that rewards
        // sends.
        assertEquals(VOTE_REWARDS, run("Admin /adminvote testvote Alice"));
        // Bob never joined, so he is not online.
        assertEquals(List.of("[Admin] \u00a7cThat player is not online!"), run("Admin /adminvote testvote Bob"));
        assertEquals(List.of("[Alice] \u00a7cYou do not have permission to do that!"), run("Alice /adminvote rewards Alice"));
    }

    @Test
    void simpleConfigOpensTheSettingsInventoryForAdmins() throws Exception {
        // Bedrock mode is set in the file, so slot 29 must show its status as true.
        start("bedrock-mode: true");
        run("join Admin simplevotes.admin", "join Bob");
        List<String> opened = run("Admin /simpleconfig");
        assertEquals("[Admin opens] SimpleVotes Config.yml", opened.get(0));
        // The title line plus 36 filled slots.
        assertEquals(37, opened.size());
        assertTrue(opened.contains("20 PAPER \u00a7aVote Links | \u00a77This will disable or enable | \u00a77vote links from /vote |  "
                + "| \u00a77Status: \u00a7etrue |  | \u00a77Type: \u00a7a\u00a7lNON-EXPERIMENTAL |  | \u00a7eClick to toggle"));
        assertTrue(opened.stream().anyMatch(line -> line.startsWith("29 BEDROCK ") && line.contains("Status: \u00a7etrue")));
        // Each prefix names a slot and the start of the material expected in it.
        for (String slot : List.of("23 CHEST", "24 RED_", "33 RED_", "45 REDSTONE_TORCH", "48 BEACON", "50 BARRIER", "53 BLACK_")) {
            assertTrue(opened.stream().anyMatch(line -> line.startsWith(slot)), slot);
        }
        assertEquals(List.of("[Bob] \u00a7cYou do not have permission to do that!"), run("Bob /simpleconfig"));
        Player bob = server.getPlayer("Bob");
        // Calling SimpleConfig for Bob returns the very inventory Admin has open and opens it for
        // Bob, so both players share one object.
        assertSame(server.getPlayer("Admin").getOpenInventory(), ((VoteRewards) server.getPlugin()).SimpleConfig(bob));
        assertSame(server.getPlayer("Admin").getOpenInventory(), bob.getOpenInventory());
    }

    @Test
    void settingsClicksToggleAndSaveEachSetting() throws Exception {
        start();
        run("join Admin op", "Admin /simpleconfig");
        // Slots 20, 21, 22, 23 and 29 toggle links, join title, reminders, personal parties and
        // bedrock mode, in that order.
        assertEquals(List.of("[Admin] \u00a7cDisabled vote links!", "[Admin] \u00a7cDisabled vote join title!",
                "[Admin] \u00a7cDisabled vote reminders!", "[Admin] \u00a7cDisabled personal vote parties!",
                "[Admin] \u00a7aEnabled bedrock support!"), run("click Admin 20", "click Admin 21", "click Admin 22", "click Admin 23", "click Admin 29"));
        Map<String, Object> saved = saved();
        for (String key : List.of("vote-links", "vote-join-title", "vote-reminder-enabled", "personal-vote-parties")) {
            assertEquals(false, saved.get(key), key);
        }
        assertEquals(true, saved.get("bedrock-mode"));
        // After the file is overwritten, slot 48 reloads it. Clicking 20 then reports disabling,
        // because the reloaded value was true.
        Files.writeString(configFile, "vote-links: true\n");
        assertEquals(List.of("[Admin] \u00a7aReloaded the Config.yml!", "[Admin] \u00a7cDisabled vote links!"), run("click Admin 48", "click Admin 20"));
        // Slot 45 closes the inventory and then sends the purchase link.
        List<String> plan = run("click Admin 45");
        assertEquals("[Admin closes inventory]", plan.get(0));
        assertTrue(plan.contains("[Admin] \u00a7dBuy Premium Here: \u00a7e\u00a7nhttps://premium.example/"));
        run("Admin /simpleconfig");
        // Slot 50 only closes the inventory.
        assertEquals(List.of("[Admin closes inventory]"), run("click Admin 50"));
    }

    @Test
    void clicksAreCancelledInTheSettingsInventoryOnly() throws Exception {
        start();
        run("join Admin op", "Admin /simpleconfig");
        Player admin = server.getPlayer("Admin");
        Inventory settings = admin.getOpenInventory();
        // Slot 0 of the settings inventory is cancelled, but a click in another 54-slot inventory
        // with the same title is not, so a matching title alone does not decide.
        InventoryClickEvent border = new InventoryClickEvent(admin, settings, 0, settings.getItem(0));
        InventoryClickEvent elsewhere = new InventoryClickEvent(admin, Bukkit.createInventory(null, 54, settings.getTitle()), 20, null);
        server.getPluginManager().callEvent(border);
        server.getPluginManager().callEvent(elsewhere);
        assertTrue(border.isCancelled());
        assertFalse(elsewhere.isCancelled());
        // The uncancelled click on slot 20 also leaves vote-links true, so nothing was toggled.
        assertEquals(true, saved().get("vote-links"));
    }

    @Test
    void disableReloadsAndSavesTheConfig() throws Exception {
        start();
        // The extra spaces show whether the file is rewritten rather than left as typed.
        Files.writeString(configFile, "vote-links:    false\n");
        // run returns false for stop without disabling anything; server.stop then runs onDisable,
        // which rewrites the file without the spaces.
        assertFalse(server.run("stop"));
        server.stop();
        assertEquals("vote-links: false\n", Files.readString(configFile));
    }

    @Test
    void chatTurnsAmpersandCodesIntoColours() {
        // &a and &L become codes, in lower case. &z is not a code, and the last & has nothing
        // after it, so both are kept.
        assertEquals("\u00a7aHi \u00a7lthere &z&", utils.chat("&aHi &Lthere &z&"));
    }
}
