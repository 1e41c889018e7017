// Stand-in for Minecraft's LocalPlayer: keeps the messages shown to it.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    /** Host side: every message shown, in order (action bar or chat). */
    public final List<Component> messages = new ArrayList<>();

    public LocalPlayer(Level level) {
        super(level);
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }
}
