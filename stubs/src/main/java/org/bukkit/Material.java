// Stand-in for the Bukkit API: the materials that the plugins name.
package org.bukkit;

public enum Material {
	AIR, BEDROCK, TNT, LAVA, LAVA_BUCKET, STATIONARY_LAVA,
	LAPIS_BLOCK, GOLD_BLOCK, IRON_BLOCK, COAL_BLOCK, DIAMOND_BLOCK,
	LAPIS_ORE, GOLD_ORE, IRON_ORE, COAL_ORE,
	GOLD_INGOT, IRON_INGOT, COAL, DIAMOND
}
