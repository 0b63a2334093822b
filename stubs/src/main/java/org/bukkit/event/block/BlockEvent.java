// Stand-in for the Bukkit API: a player placing or breaking a block, which a listener may cancel.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Unlike Bukkit's, this is a PlayerEvent, so PlayerEvent handlers get block events too.
 */
public class BlockEvent extends PlayerEvent {
	private final Block block;
	private boolean cancelled;

	public BlockEvent(Block block, Player player) {
		super(player);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
