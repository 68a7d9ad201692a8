// Stand-in for Minecraft 1.12.2: the vanilla trade window.
package net.minecraft.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.world.World;

public class GuiMerchant extends GuiContainer {
    private final IMerchant field_147037_w;
    private int field_147041_z;

    public GuiMerchant(InventoryPlayer inventory, IMerchant merchant, World world) {
        super(new ContainerMerchant(inventory, merchant, world));
        this.field_147037_w = merchant;
    }

    public IMerchant func_147035_g() { return this.field_147037_w; }

    /**
     * Draws nothing here, whereas Minecraft draws the trade window's texture.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
