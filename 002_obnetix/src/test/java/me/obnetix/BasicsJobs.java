/*
 * Each test scripts a whole server session for play, which runs Server.start to the end on the
 * test's own thread and returns all printed text, so every assert is a substring or regex search.
 * The TemporaryFolder rule gives every test a fresh root, so a config.yml saved by one play
 * reaches later plays of the same test only. JUnit runs these tests once for each subclass.
 */
package me.obnetix;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The jobs that both Basics builds offer alike, played by the operator Alice; each build's BasicsTest runs them. */
public abstract class BasicsJobs {

	/**
	 * A new folder is made for each test method, and the plugin keeps its files in plugins/Basics
	 * under it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Starts Basics in the stand-in server as the start does, lets op Alice and Bob join, plays the lines, and gives what was printed. */
	protected String play(String... lines) throws Exception {
		// The closing stop makes Server.start disable the plugin and return, so the output is
		// complete.
		String input = "join Alice\nop Alice\njoin Bob\n" + String.join("\n", lines) + "\nstop\n";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Basics' class loader serves the plugin.yml and config.yml on the test class path.
		Server.start(Basics.class.getClassLoader(), folder.getRoot(), new ByteArrayInputStream(input.getBytes(UTF_8)), out);
		return out.toString(UTF_8);
	}

	protected Path config() {
		return new File(folder.getRoot(), "plugins/Basics/config.yml").toPath();
	}

	@Test
	public void nickname() throws Exception {
		// The &a comes back as §a in both the reply and the display name.
		String out = play("Alice /nickname &aAl", "info Alice");
		assertTrue(out.contains("[Alice] §aYour nickname is now: §aAl!"));
		assertTrue(out.contains("Alice: display name §aAl,"));
	}

	@Test
	public void nickoff() throws Exception {
		// The 3 selects the name stored for that number in config.yml, which is Player3 unless the
		// file was edited.
		assertTrue(play("Alice /nickoff 3", "info Alice").contains("Alice: display name Player3,"));
	}

	@Test
	public void heal() throws Exception {
		String out = play("Alice /heal Carl", "Alice chat bd", "Bob chat bd", "Alice /h", "Alice /heal Bob", "info Alice", "info Bob");
		assertTrue(out.contains("Bob joined the game\n[Alice] §cCarl is not online!\n"));
		// The bd in chat took both players to 0.0, so 20.0 proves that both heals worked.
		assertTrue(out.contains("Alice: display name Alice, health 20.0"));
		assertTrue(out.contains("[Bob] §aYou have been healed by, Alice"));
		assertTrue(out.contains("Bob: display name Bob, health 20.0"));
	}

	@Test
	public void food() throws Exception {
		assertTrue(play("Alice /f").contains("[Alice] §7[§6Basics§7]§aFed!"));
	}

	@Test
	public void flight() throws Exception {
		String out = play("Alice /bird on", "info Alice", "Alice /flight off", "info Alice");
		// (?s) lets . cross lines, so the pattern checks the two info lines in order.
		assertTrue(out.matches("(?s).*flight true.*flight false.*"));
	}

	@Test
	public void gameModes() throws Exception {
		String out = play("Alice /c", "info Alice", "Alice /sp", "info Alice", "Alice /survival", "info Alice");
		assertTrue(out.matches("(?s).*, CREATIVE, .*, SPECTATOR, .*, SURVIVAL, .*"));
	}

	@Test
	public void bed() throws Exception {
		String out = play("Alice bed", "Alice wake");
		assertTrue(out.contains("[Alice] §aYou are currently: §6Sleeping."));
		assertTrue(out.contains("[Alice] §aYou are currently: §6Done sleeping."));
	}

	@Test
	public void bucket() throws Exception {
		assertTrue(play("Bob fill").contains("[Bob] §aYou are currently: §6Filling a bucket."));
	}

	@Test
	public void blockPlaceRule() throws Exception {
		String out = play("give Bob DIAMOND_BLOCK 1", "Bob place DIAMOND_BLOCK", "Bob place BEDROCK", "Alice place BEDROCK", "Alice place TNT",
				"Bob place STATIONARY_LAVA", "Alice place DIAMOND_BLOCK", "info Bob");
		// Refused places print AIR, set by the listener, since the server clears a block only on
		// an uncancelled break. The cancel also keeps Bob's diamond block in his inventory.
		assertTrue(out.contains("[Bob] §cYou are not op and may not place down this block!\nThe block is now AIR\n"
				+ "[Bob] §cYou are not op and may not place down this block!\nThe block is now AIR\n"
				+ "[Alice] §aYou have access to placing down bedrock!\nThe block is now BEDROCK\n"
				+ "[Alice] §aYou have access to placing down tnt!\nThe block is now TNT\n"
				+ "[Bob] §aYou have access to placing down lava!\nThe block is now STATIONARY_LAVA\n"
				+ "The block is now DIAMOND_BLOCK\n"));
		assertTrue(out.endsWith("inventory {DIAMOND_BLOCK=1}\nBasics disabled\n"));
	}

	@Test
	public void chatWords() throws Exception {
		// "subdued" contains bd yet leaves Bob at 20.0. Replies print before the <Alice> echo
		// because the server fires the event first.
		String out = play("Bob chat subdued", "info Bob", "Alice chat bd", "info Alice", "Alice chat Heal me", "info Alice");
		assertTrue(out.contains("Bob: display name Bob, health 20.0"));
		assertTrue(out.contains("[Alice] §4You're dead...\n<Alice> bd\nAlice: display name Alice, health 0.0"));
		assertTrue(out.contains("[Alice] §aYour health, and food have gone up!\n<Alice> Heal me\nAlice: display name Alice, health 20.0"));
	}

	@Test
	public void wrongArgumentsGetTheirAnswer() throws Exception {
		String out = play("Alice /nickoff", "Alice /bird", "Alice /food x", "Alice /c x", "console /c", "info Alice");
		assertTrue(out.contains("[Alice] §7[§6Basics§7]§cPlease specify config path!"));
		assertTrue(out.contains("[Alice] §7[§6Basics§7]§cPlease add choose On or Off!"));
		// A usage line after the reply shows that these commands gave false.
		assertTrue(out.contains("§cSorry but currently adding an argument does nothing!\n[Alice] /food\n"
				+ "[Alice] §7[§6Basics§7]§cSorry but currently adding an argument does nothing!\n[Alice] /c\n"));
		// The console's reply has no [name] prefix because the server prints it as sent.
		assertTrue(out.contains("\n§cOnly players can use this command!\n"));
		assertTrue(out.contains("SURVIVAL, flight false"));
	}

	@Test
	public void editedConfigIsRead() throws Exception {
		// An empty script just enables and disables Basics, which leaves a config.yml to edit.
		play();
		Files.writeString(config(), Files.readString(config()).replace("Player3", "Zed"));
		assertTrue(play("Alice /nickoff 3", "info Alice").contains("Alice: display name Zed,"));
	}
}
