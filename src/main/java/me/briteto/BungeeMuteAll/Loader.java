/*
 * On enable, registers one Main object as both command and chat listener.
 */
package me.briteto.BungeeMuteAll;

import net.md_5.bungee.api.plugin.Plugin;

/**
 * The Class Loader.
 */
public class Loader extends Plugin {

    /* (non-Javadoc)
     * @see net.md_5.bungee.api.plugin.Plugin#onEnable()
     */
    public void onEnable() {
        Main command = new Main(this);
        getProxy().getPluginManager().registerCommand(this, command);
        // Sharing one object lets chat handling see the command's mute flag.
        getProxy().getPluginManager().registerListener(this, command);
    }
}
