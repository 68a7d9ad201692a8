// Stand-in for Minecraft 1.12.2: a screen with buttons.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    protected RenderItem field_146296_j;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;

    /** setWorldAndResolution: then initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146296_j = mc.func_175599_af();
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    /** drawScreen: the buttons, each noting whether the mouse is over it. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : this.field_146292_n) {
            button.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
        }
    }

    /** A left click on a button performs its action. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(this.field_146292_n)) {
            if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
                // No click sound plays and no Forge action events are posted here, unlike
                // Minecraft's screen.
                func_146284_a(button);
            }
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {}

    protected void func_146286_b(int mouseX, int mouseY, int state) {}

    /** handleMouseInput: the screens that scroll read the wheel themselves. */
    public void func_146274_d() throws IOException {}

    protected void func_146284_a(GuiButton button) throws IOException {}

    public void func_146281_b() {}

    public void func_146279_a(String text, int x, int y) { func_146283_a(Arrays.asList(text), x, y); }

    /**
     * Notes the joined lines instead of drawing Minecraft's framed tooltip box.
     */
    public void func_146283_a(List<String> lines, int x, int y) { DRAWN.add("tooltip " + String.join(" | ", lines)); }

    /**
     * Notes the stack itself, not the tooltip lines that Minecraft builds from it.
     */
    protected void func_146285_a(ItemStack stack, int x, int y) { DRAWN.add("tooltip " + stack); }
}
