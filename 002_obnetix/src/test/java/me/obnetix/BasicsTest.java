/*
 * JUnit tests run with the inherited jobs: startup registers no permissions, and Bob, who is not
 * an operator, is refused /nickname but none of the other commands tried.
 */
package me.obnetix;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class BasicsTest extends BasicsJobs {

	@Test
	public void startRegistersAndWritesTheConfig() throws Exception {
		assertTrue(play().contains("Basics 1.0 enabled, 2 listeners, permissions []"));
		assertTrue(Files.readString(config()).contains("Name15: Player15"));
	}

	@Test
	public void onlyNicknameNeedsAnOperator() throws Exception {
		String out = play("Bob chat bd", "Bob /nickoff 3", "Bob /nickname X", "Bob /h", "Bob /bird on", "Bob /c", "info Bob");
		// Player3 rather than X shows that only /nickname was refused.
		assertTrue(out.contains("Bob: display name Player3, health 20.0, food 20, CREATIVE, flight true, op false"));
	}
}
