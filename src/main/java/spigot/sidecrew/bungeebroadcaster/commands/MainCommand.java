/*
 * Provides a command that reloads the plugin and reports success in green or failure in red.
 */
package spigot.sidecrew.bungeebroadcaster.commands;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;

import spigot.sidecrew.bungeebroadcaster.Main;

public class MainCommand extends Command {

    public MainCommand() {
        // The second argument is the permission a sender needs to run the command.
        super("bungeebroadcaster", "bungeebroadcaster.reload");
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        sender.sendMessage(TextComponent.fromLegacyText(Main.color(Main.plugin.reload() ? "&aReloaded." : "&cReload failed.")));
    }
}
