/*
 * Provides a proxy-wide chat mute: the gmute command sets or clears a shared flag, and the chat
 * handler cancels each non-command chat message while that flag is set, telling the sender why.
 */
package me.briteto.BungeeMuteAll;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

/**
 * The Class Main.
 */
public class Main extends Command implements Listener {

    /** Whether chat is currently muted for all players. */
    boolean mute;

    /**
     * Instantiates a new main.
     *
     * @param plugin the plugin
     */
    public Main(Loader plugin) {
        // Sets the command name and the permission required to run it.
        super("gmute", "bungeecord.gmute");
    }
    
    /* (non-Javadoc)
     * @see net.md_5.bungee.api.plugin.Command#execute(net.md_5.bungee.api.CommandSender, java.lang.String[])
     */
    @Override
    public void execute(CommandSender sender, String[] args) {

        // Console senders and any argument count other than one are silently ignored; an argument
        // other than on or off also does nothing.
        if (sender instanceof ProxiedPlayer && args.length == 1) {

            if (args[0].equalsIgnoreCase("on")) {
                this.mute = true;
                sender.sendMessage("§cYou Just Muted Everyone");
            } else if (args[0].equalsIgnoreCase("off")) {
                this.mute = false;
                sender.sendMessage("§aPlayers Can Talk Now!");
            }
        }
    }

    /**
     * On player chat.
     *
     * @param e ChatEvent instance
     */
    @EventHandler
    public void onPlayerChat(ChatEvent e) {
        // Commands pass through, so gmute off still works while chat is muted.
        if (e.isCommand()) {
            return;
        }
        if (mute) {
            ProxiedPlayer pp = (ProxiedPlayer) e.getSender();
            pp.sendMessage("§cChat has been Disabled for a short while, please be patient");
            e.setCancelled(true);
        }
    }


}
