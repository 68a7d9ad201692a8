// Stand-in for Minecraft 1.12.2: the in-game overlay, keeping the chat and the action-bar text.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class GuiIngame {
    private final GuiNewChat chat = new GuiNewChat();
    /** The action-bar text last shown. */
    public ITextComponent overlayMessage;

    public GuiNewChat func_146158_b() { return this.chat; }

    /** setOverlayMessage */
    public void func_175188_a(ITextComponent component, boolean animateColor) { this.overlayMessage = component; }
}
