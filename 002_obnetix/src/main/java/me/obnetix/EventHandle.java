/*
 * Listener, registered in Basics.onEnable, that tells players what they are doing when they enter
 * or leave a bed or fill a bucket, and that limits block placement. Ops get a notice for bedrock
 * or TNT, and lava types are announced to anyone. Any other block placed by a non-op is refused.
 */
package me.obnetix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;

public class EventHandle implements Listener {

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
        // Branch order matters here. A non-op placing TNT or bedrock fails the first two tests and
        // is not lava, so it lands in the else, where the placement is refused. An op placing
        // stone also reaches the else, but nothing happens.
        if ((block.equals(Material.BEDROCK)) && (p.isOp())) {
            p.sendMessage(ChatColor.GREEN + "You have access to placing down bedrock!");
        }
        else if ((block.equals(Material.TNT)) && (p.isOp())) {
            p.sendMessage(ChatColor.GREEN + "You have access to placing down tnt!");
        }
        else if (block.equals(Material.LAVA) || block.equals(Material.LAVA_BUCKET) || block.equals(Material.STATIONARY_LAVA)) {
            p.sendMessage(ChatColor.GREEN + "You have access to placing down lava!");
        }
        else {
            if (!(p.isOp())) {
                p.sendMessage(ChatColor.RED + "You are not op and may not place down this block!");
                // The block is set to air, and cancelling the event makes the server undo the
                // placement and keep the item in the player's hand.
                e.getBlock().setType(Material.AIR);
                e.setCancelled(true);
            }
        }
    }

}
