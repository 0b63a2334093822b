// Stand-in for the Bukkit API: a player and the state that the plugins read and set.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final Inventory inventory = new Inventory();
	private String displayName;
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean op;
	private boolean online;
	private boolean banned;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
		this.displayName = name;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** A permission that nothing grants: true for an operator only, as its Bukkit default. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Any value is kept here, unlike Bukkit, which throws IllegalArgumentException for health
	 * below 0 or above the maximum and lets health 0 kill the player.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void kickPlayer(String reason) {
		online = false;
		server.print(name + " was kicked: " + reason);
	}

	public boolean isBanned() {
		return banned;
	}

	public void setBanned(boolean banned) {
		this.banned = banned;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Server getServer() {
		return server;
	}

	@Override
	public String toString() {
		return name + ": display name " + displayName + ", health " + health + ", food " + foodLevel + ", " + gameMode
				+ ", flight " + allowFlight + ", op " + op + ", online " + online + ", banned " + banned
				+ ", inventory " + inventory;
	}
}
