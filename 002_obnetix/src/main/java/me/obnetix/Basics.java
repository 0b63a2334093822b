/*
 * Bukkit plugin entry point that registers two event listeners, saves its config with the packaged
 * defaults merged in, and handles every command routed to it in one onCommand method. Each command
 * is matched by name or alias in its own if block, and the names differ, so at most one block acts
 * per call. Only players can run these commands, so console senders are turned away first. The
 * nickoff command reads replacement display names from the saved config.
 */
package me.obnetix;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Basics extends JavaPlugin {

	public Permission nicknamePermission = new Permission("basics.nickname");

	public void onEnable() {
		// Plugin startup logic
		PluginManager plm = getServer().getPluginManager();
		// Both listeners are registered against this plugin instance: EventHandle handles bed,
		// bucket and block-place events, and PlayerListener handles chat.
		plm.registerEvents(new EventHandle(), this);
		plm.registerEvents(new PlayerListener(), this);
		// copyDefaults has to run before saveConfig. It merges the config.yml packaged in the jar
		// into the loaded config, so the written file gains any key found only in the defaults and
		// keeps values already set.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}



	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every command below messages or changes the sender as a Player, so other senders get an
		// error. Returning true tells Bukkit the command was handled, so no usage text is shown.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return true;
		}
		Player p = (Player) sender;
		// This block acts only with exactly one argument and the basics.nickname permission.
		// Otherwise it is skipped silently and the method goes on to the checks below.
		if (cmd.getName().equalsIgnoreCase("nickname") && (args.length == 1) && (p.hasPermission("basics.nickname"))) {
			// Every ampersand is swapped for the section sign that Minecraft uses for formatting
			// codes, so "&aBob" shows as a green "Bob".
			if (args[0].contains("&")) {
				args[0] = args[0].replace("&", "§");
				p.setDisplayName(args[0]);
				// getDisplayName returns the name just set, including any formatting codes.
				p.sendMessage(ChatColor.GREEN + "Your nickname is now: " + p.getDisplayName() + "!");
			}
			else {
				p.setDisplayName(args[0]);
				p.sendMessage(ChatColor.GREEN + "Your nickname is now: " + p.getDisplayName() + "!");
			}
		}

		if (cmd.getName().equalsIgnoreCase("nickoff")) {
			// Without exactly one argument, the player is told to give a config path.
			if (args.length == 1) {
				// Each accepted value from 1 to 15 picks the key DefaultNames.NameN, so "7" reads
				// DefaultNames.Name7. Digits have no case, so equalsIgnoreCase acts as plain
				// equality here. Any other argument, such as "16" or "abc", matches no branch and
				// falls through with no message.
				if (args[0].equalsIgnoreCase("1")) {
					// getString yields null when the key is absent from both the config and its
					// defaults.
					p.setDisplayName(getConfig().getString("DefaultNames.Name1"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("2")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name2"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("3")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name3"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("4")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name4"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("5")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name5"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("6")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name6"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("7")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name7"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("8")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name8"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("9")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name9"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("10")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name10"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("11")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name11"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("12")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name12"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("13")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name13"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("14")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name14"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
				else if (args[0].equalsIgnoreCase("15")) {
					p.setDisplayName(getConfig().getString("DefaultNames.Name15"));
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfully reseted name!");
					return false;
				}
			}
			else {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.RED + "Please specify config path!");
				return false;
			}
		}

		
		// With no argument the sender is healed. With one argument the named online player is
		// healed, and both players are told. Two or more arguments do nothing.
		if (cmd.getName().equalsIgnoreCase("heal") || cmd.getName().equalsIgnoreCase("h")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Healed!");
				// 20.0 is a full bar of ten hearts at the default maximum health.
				p.setHealth(20.0);
			}
			else if (args.length == 1) {
				// getPlayer looks up an online player by name. Null means no online player
				// matched, and that is reported before any healing is done.
				Player targetPlayer = p.getServer().getPlayer(args[0]);
				if (targetPlayer == null) {
					p.sendMessage(ChatColor.RED + args[0] + " is not online!");
					return true;
				}
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Successfuly healed other player!");
				targetPlayer.setHealth(20.0);
				targetPlayer.sendMessage(ChatColor.GREEN + "You have been healed by, " + p.getName());

			}
		}

		if (cmd.getName().equalsIgnoreCase("food") || cmd.getName().equalsIgnoreCase("f")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Fed!");
				// 20 fills the hunger bar completely.
				p.setFoodLevel(20);
			}
			else if (args.length == 1) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.RED + "Sorry but currently adding an argument does nothing!");
			}
		}

		// Only "on" or "off", in any case, changes anything. Other single words, and two or more
		// arguments, get no reply.
		if (cmd.getName().equalsIgnoreCase("flight") || cmd.getName().equalsIgnoreCase("bird")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.RED + "Please add choose On or Off!");
			}
			else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("on")) {
					// setAllowFlight grants the ability to fly. It does not lift the player into
					// the air.
					p.setAllowFlight(true);
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "Flight mode now turned on!");
				}
				else if (args[0].equalsIgnoreCase("off")) {
					p.setAllowFlight(false);
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.RED + "Flight mode now turned off!");
				}
			}
		}
		
		//game mode commands
		//creative
		if (cmd.getName().equalsIgnoreCase("creative") || cmd.getName().equalsIgnoreCase("c")) {
			// Each game-mode command changes only the sender's own mode. A single argument gets a
			// notice, and two or more arguments get nothing.
			if (args.length == 0) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "You are now in CREATIVE mode!");
				p.setGameMode(GameMode.CREATIVE);
			}
			else if (args.length == 1) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.RED + "Sorry but currently adding an argument does nothing!");
			}
		}
		
		//survival
		if (cmd.getName().equalsIgnoreCase("survival") || cmd.getName().equalsIgnoreCase("s")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "You are now in SURVIVAL mode!");
				p.setGameMode(GameMode.SURVIVAL);
			}
			else if (args.length == 1) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.RED + "Sorry but currently adding an argument does nothing!");
			}
		}
		
		//spectator
		if (cmd.getName().equalsIgnoreCase("spectator") || cmd.getName().equalsIgnoreCase("sp")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.GREEN + "You are now in SPECTATOR mode!");
				p.setGameMode(GameMode.SPECTATOR);
			}
			else if (args.length == 1) {
				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Basics" + ChatColor.GRAY + "]" + ChatColor.RED + "Sorry but currently adding an argument does nothing!");
			}
		}

		// Returning false makes Bukkit show the command's usage message from plugin.yml.
		return false;
	}
}
