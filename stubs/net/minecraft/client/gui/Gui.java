// Stand-in for Minecraft 1.12.2: drawing helpers. Nothing is drawn; what was asked for is noted in DRAWN.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui {
    /** What the screens asked to draw: text, rectangles, items and tooltips, in order. */
    public static final List<String> DRAWN = new ArrayList<>();

    /** drawRect */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        DRAWN.add(String.format("rect %d %d %d %d #%08X", left, top, right, bottom, color));
    }

    /** drawScaledCustomSizeModalRect: texture only. */
    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height,
        float tileWidth, float tileHeight) {
    }

    /** drawTexturedModalRect: texture only. */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {}
}
