/*
 * Listener that sends status messages on bed and bucket events, limits block placing by operator
 * status, and changes ore drops when configuration switches are on. The constructor registers the
 * instance with the plugin manager and keeps the Basics plugin. autoSmelt and moreCoal read that
 * plugin's configuration on every block break, so a change to AutoSmelt or MoreCoal in the loaded
 * configuration takes effect without registering the listener again.
 */
package me.obnetix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EventHandle implements Listener {

	ItemStack lapis_block = new ItemStack(Material.LAPIS_BLOCK);
	ItemStack gold_block = new ItemStack(Material.GOLD_BLOCK);
	ItemStack iron_block = new ItemStack(Material.IRON_BLOCK);
	ItemStack coal_block = new ItemStack(Material.COAL_BLOCK);
	ItemStack diamond_block = new ItemStack(Material.DIAMOND_BLOCK);

	ItemStack lapis = new ItemStack(Material.LAPIS_ORE);
	ItemStack gold = new ItemStack(Material.GOLD_INGOT);
	ItemStack iron = new ItemStack(Material.IRON_INGOT);
	ItemStack coal = new ItemStack(Material.COAL);
	ItemStack diamond = new ItemStack(Material.DIAMOND);
	
	/**
	 * Plugin whose getConfig supplies the AutoSmelt and MoreCoal switches read by the break
	 * handlers.
	 */
	Basics configGetter;

	public EventHandle(Basics plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.configGetter = plugin;
	}

	@EventHandler
	public void onSleep(PlayerBedEnterEvent e) {

		Player p = e.getPlayer();

		p.sendMessage(ChatColor.GREEN + "You are currently: " + ChatColor.GOLD + "Sleeping.");

	}

	@EventHandler
	public void offSleep(PlayerBedLeaveEvent e) {

		Player p = e.getPlayer();

		p.sendMessage(ChatColor.GREEN + "You are currently: " + ChatColor.GOLD + "Done sleeping.");

	}

	@EventHandler
	public void BucketFill(PlayerBucketFillEvent e) {

		Player p = e.getPlayer();
		p.sendMessage(ChatColor.GREEN + "You are currently: " + ChatColor.GOLD + "Filling a bucket.");
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {

		Player p = e.getPlayer();
		Material block = e.getBlock().getType();

		// Operators may place anything; bedrock and TNT only add a message for them. A non-op
		// placing bedrock fails the isOp test, falls to the last branch and is refused like any
		// other block, while the lava types pass for everyone.
		if (block.equals(Material.BEDROCK) && p.isOp()) {
			p.sendMessage(ChatColor.GREEN + "You have access to placing down bedrock!");
		} else if (block.equals(Material.TNT) && p.isOp()) {
			p.sendMessage(ChatColor.GREEN + "You have access to placing down tnt!");
		} else if (block.equals(Material.LAVA) || block.equals(Material.LAVA_BUCKET)
				|| block.equals(Material.STATIONARY_LAVA)) {
			p.sendMessage(ChatColor.GREEN + "You have access to placing down lava!");
		} else {
			if (!p.isOp()) {
				p.sendMessage(ChatColor.RED + "You are not op and may not place down this block!");
				e.getBlock().setType(Material.AIR);
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void autoSmelt(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		Material block = e.getBlock().getType();
		Inventory pInv = p.getInventory();

		ItemStack ironr = new ItemStack(Material.IRON_INGOT, 1);
		ItemStack goldr = new ItemStack(Material.GOLD_INGOT, 1);
		
		// Only the exact lower-case text "true" turns the feature on; a missing key gives null,
		// which equals treats as off.
		if("true".equals(configGetter.getConfig().getString("AutoSmelt")))
		{
	
			if (block.equals(Material.IRON_ORE)) {
				// addItem returns whatever does not fit in the inventory, and that result is not
				// used here.
				pInv.addItem(ironr);
				// The ingot takes the place of the ore's drop: break the block without it
				e.setCancelled(true);
				e.getBlock().setType(Material.AIR);
			} else if (block.equals(Material.GOLD_ORE)) {
				pInv.addItem(goldr);
				e.setCancelled(true);
				e.getBlock().setType(Material.AIR);
			}
		}
	}
	
	@EventHandler
	public void moreCoal(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		Material block = e.getBlock().getType();
		Inventory pInv = p.getInventory();
		ItemStack coalr = new ItemStack(Material.COAL, 4);
		
		if("true".equals(configGetter.getConfig().getString("MoreCoal")))
		{
			if(block.equals(Material.COAL_ORE))
			{
				// This break is not cancelled, so the four coal come on top of the ore's usual
				// drop; with AutoSmelt also on, both handlers receive the same break event
				// independently.
				pInv.addItem(coalr);
			}
		}
	}

}
