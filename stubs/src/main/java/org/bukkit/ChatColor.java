// Stand-in for the Bukkit API: a chat colour prints as '§' and its code.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), GOLD('6'), GRAY('7'), RED('c'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
