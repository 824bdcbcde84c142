/*
 * Runs the BungeeCord plugin's lifecycle. On enable it stores itself in a static field, registers
 * itself as a listener, registers the command, builds the config, settings and message managers,
 * and starts the auto messages. On disable it cancels their scheduled tasks. reload() rebuilds the
 * same state in place. Two static helpers translate '&' colour codes and copy colour codes from
 * one string onto another.
 */
package spigot.sidecrew.bungeebroadcaster;

import java.util.Objects;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.ScheduledTask;

import spigot.sidecrew.bungeebroadcaster.commands.MainCommand;
import spigot.sidecrew.bungeebroadcaster.managers.ConfigManager;
import spigot.sidecrew.bungeebroadcaster.managers.MessageManager;

public class Main extends Plugin implements Listener {

    public static Main plugin;
    private ConfigManager configManager;
    private MessageManager messageManager;
    private SettingsStorage settingsStorage;

    @Override
    public void onEnable() {
        // Assigned first, so the static reference is already set when the command and managers are
        // constructed.
        plugin = this;
        this.getProxy().getPluginManager().registerListener(this, this);
        this.getProxy().getPluginManager().registerCommand(this, new MainCommand());
        this.configManager = new ConfigManager();
        this.settingsStorage = new SettingsStorage();
        this.messageManager = new MessageManager();
        // Runs only after all three managers exist.
        messageManager.loadAutoMessages();
    }

    @Override
    public void onDisable() {
        // Each value in the auto-message map is a running scheduler task.
        for (ScheduledTask task : messageManager.getAutoMessages().values()) {
            ProxyServer.getInstance().getScheduler().cancel(task);
        }
    }

    public ConfigManager getConfigManager() {
        return this.configManager;
    }

    public MessageManager getMessageManager() {
        return this.messageManager;
    }

    public SettingsStorage getSettingsStorage() {
        return this.settingsStorage;
    }

    public boolean reload() {
        try {
            // Old tasks are cleared before the config is reread, so a reload does not leave the
            // previous schedule running alongside the new one.
            this.messageManager.clearAutoMessages();

            configManager.loadConfiguration();
            settingsStorage.loadStorage();
            messageManager.loadAutoMessages();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * For example, "&aHi" becomes "§aHi".
     */
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Prepends to `to` the code after the first '§' (only when there are at least two) and the
     * code after the last '§' (unless it is the final character). For example, "§a§lHi" yields
     * "§a§l" + to. Unknown codes add "".
     */
    public static String moveColor(String from, String to) {
        if (from.contains("§")) {
            StringBuilder sb = new StringBuilder();

            try {
                if (from.indexOf("§") < from.lastIndexOf("§")) {
                    sb.append(Objects.toString(ChatColor.getByChar(from.charAt(from.indexOf("§") + 1)), ""));
                }

                if (from.lastIndexOf("§") + 1 <= from.length() - 1) {
                    sb.append(Objects.toString(ChatColor.getByChar(from.charAt(from.lastIndexOf("§") + 1)), ""));
                }
            } catch (Exception ex) {
                ProxyServer.getInstance().getLogger().warning("[SCAutoBroadcaster] Error occured while parsing color for message " + from);
                ex.printStackTrace();
            }

            return sb.append(to).toString();
        }

        return to;
    }
}
