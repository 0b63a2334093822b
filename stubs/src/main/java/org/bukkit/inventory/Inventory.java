// Stand-in for the Bukkit API: a player's inventory, counted by material.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;

public class Inventory {
	private final Map<Material, Integer> counts = new TreeMap<>();

	/**
	 * Unlike Bukkit's, this returns no leftovers; every amount fits.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			counts.merge(item.type, item.amount, Integer::sum);
		}
	}

	/** Takes away up to each stack's amount. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = counts.getOrDefault(item.type, 0) - item.amount;
			if (left > 0) {
				counts.put(item.type, left);
			} else {
				counts.remove(item.type);
			}
		}
	}

	@Override
	public String toString() {
		return counts.toString();
	}
}
