/*
 * JUnit tests that run Basics through the inherited play and add checks of their own. They cover
 * the permissions and config keys written at start, kicking and banning with /k and /b, ore
 * smelting and extra coal on breaking, and commands from a player who is not an operator changing
 * nothing.
 */
package me.obnetix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class BasicsTest extends BasicsJobs {

	@Test
	public void startRegistersAndWritesTheConfig() throws Exception {
		// This is matched as one string, so the eight permissions must be registered in exactly
		// this order.
		assertTrue(play().contains("Basics 1.0 enabled, 2 listeners, permissions [basics.nickname.main, basics.nickname.off, "
				+ "basics.heal, basics.food, basics.fly, basics.gamemodes, basics.kick, basics.ban]"));
		assertTrue(Files.readString(config()).contains("Name15: Player15\nAutoSmelt: true\nMoreCoal: true"));
	}

	@Test
	public void kick() throws Exception {
		// The kick reason carries Al, the nickname set on the first line, and /k without a name
		// gets the usage with the label put in.
		String out = play("Alice /nickname Al", "Alice /k", "Alice /k Carl", "Alice /k Bob", "info Bob");
		assertTrue(out.contains("[Alice] /k PLAYER\n[Alice] §cCarl is not online!\nBob was kicked: You've been kicked by: Al!"));
		assertTrue(out.contains("online false"));
	}

	@Test
	public void ban() throws Exception {
		String out = play("Alice /b", "Alice /b Carl", "Alice /b Bob", "Alice /k Bob", "join Bob");
		assertTrue(out.contains("[Alice] /b PLAYER\n[Alice] §cCarl is not online!\n[Bob] §cYou're being banned by: Alice"));
		assertTrue(out.contains("Bob is banned from this server"));
	}

	@Test
	public void autoSmelt() throws Exception {
		String out = play("give Alice IRON_ORE 3", "Alice break IRON_ORE", "give Alice GOLD_ORE 2", "Alice break GOLD_ORE", "info Alice");
		// The inventory prints in Material order. The given ores stay at 3 and 2 and each break
		// adds one ingot, and the missing drops line means both breaks were cancelled.
		assertTrue(out.contains("inventory {GOLD_ORE=2, IRON_ORE=3, GOLD_INGOT=1, IRON_INGOT=1}"));
		assertFalse(out.contains("drops its items"));
		// The next play reads this edited file, so the setting takes effect without a rebuild.
		Files.writeString(config(), Files.readString(config()).replace("AutoSmelt: true", "AutoSmelt: false"));
		assertFalse(play("give Alice IRON_ORE 3", "Alice break IRON_ORE", "info Alice").contains("IRON_INGOT"));
	}

	@Test
	public void moreCoal() throws Exception {
		assertTrue(play("Alice break COAL_ORE", "info Alice").contains("inventory {COAL=4}"));
	}

	@Test
	public void aNonOpGetsNothingFromTheCommands() throws Exception {
		String out = play("Bob chat bd", "Bob /nickname X", "Bob /nickoff 3", "Bob /h", "Bob /f", "Bob /bird on", "Bob /c",
				"Bob /k Alice", "Bob /b Alice", "info Bob", "info Alice");
		assertTrue(out.contains("Bob: display name Bob, health 0.0, food 20, SURVIVAL, flight false, op false"));
		assertTrue(out.contains("op true, online true, banned false"));
		assertFalse(out.contains("§a"));
	}
}
