// Stand-in for Minecraft 1.12.2: the font; text is noted, 6 pixels a character.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78276_b(String text, int x, int y, int color) {
        Gui.DRAWN.add("text " + x + " " + y + " " + text);
        return x + func_78256_a(text);
    }

    /**
     * Fixed 6 per character; the game measures each glyph.
     */
    public int func_78256_a(String text) { return text == null ? 0 : text.length() * 6; }
}
