// Stand-in for Minecraft 1.12.2: the chat, keeping the lines it was given.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat {
    /**
     * Never trimmed; the game keeps 100 lines.
     */
    public final List<ITextComponent> lines = new ArrayList<>();

    /** printChatMessage */
    public void func_146227_a(ITextComponent component) { this.lines.add(component); }
}
