/*
 * Schedules one repeating broadcast for each key under the auto-messages section and keeps the
 * tasks by key so clearAutoMessages can cancel them. Call clearAutoMessages before loading again,
 * because put replaces a key's entry without cancelling its old task.
 */
package spigot.sidecrew.bungeebroadcaster.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.config.Configuration;

import spigot.sidecrew.bungeebroadcaster.Main;

public class MessageManager {

    private final Map<String, ScheduledTask> autoMessages = new HashMap<>();

    public void loadAutoMessages() {
        Configuration messages = Main.plugin.getSettingsStorage().getAutoMessages();

        for (String key : messages.getKeys()) {
            Configuration section = messages.getSection(key);
            // Used both as the delay before the first run and as the period between runs, in
            // seconds; a missing key reads as 0.
            int interval = section.getInt("interval");

            this.autoMessages.put(key, ProxyServer.getInstance().getScheduler().schedule(Main.plugin, () -> {
                // Each run starts empty, and each sent line becomes the previous one passed to
                // Main.moveColor with the next line.
                String previous = "";

                for (String raw : section.getStringList("lines")) {
                    String line = Main.moveColor(previous, Main.color(raw));
                    ProxyServer.getInstance().broadcast(TextComponent.fromLegacyText(line));
                    previous = line;
                }
            }, interval, interval, TimeUnit.SECONDS));
        }
    }

    public Map<String, ScheduledTask> getAutoMessages() {
        return this.autoMessages;
    }

    public void clearAutoMessages() {
        // Cancel before clearing, because once the map is emptied the tasks can no longer be
        // reached.
        for (ScheduledTask task : this.autoMessages.values()) {
            task.cancel();
        }

        this.autoMessages.clear();
    }
}
