// Stand-in for Minecraft 1.12.2: item rendering; the items asked for are noted.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public float field_77023_b;

    public void func_180450_b(ItemStack stack, int x, int y) { Gui.DRAWN.add("item " + x + " " + y + " " + stack); }

    /**
     * Draws no count or durability bar, unlike the game.
     */
    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {}
}
