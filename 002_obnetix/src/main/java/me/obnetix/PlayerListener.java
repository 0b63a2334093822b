/*
 * Reacts to chat text. A message containing "heal" in any case, even inside a word like "healthy",
 * restores full health and hunger. Otherwise, a message with "bd" as a separate word, or
 * containing "basicdeath", kills the sender.
 */
package me.obnetix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class PlayerListener implements Listener {
    @EventHandler
    public void onPlayerChat(PlayerChatEvent e) {
    	Player p = e.getPlayer();
        if (e.getMessage().toLowerCase().contains("heal")) {
            p.setHealth(20.0);
            p.setFoodLevel(20);
            p.sendMessage(ChatColor.GREEN + "Your health, and food have gone up!");
        }
        else if (e.getMessage().toLowerCase().matches(".*\\bbd\\b.*") || (e.getMessage().toLowerCase().contains("basicdeath"))) {
            p.setHealth(0.0);
            p.sendMessage(ChatColor.DARK_RED + "You're dead...");
        }
    }
}
