// Stand-in for Minecraft 1.12.2: a player, on either side.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IMerchant;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** The open container, null while no window is open. */
    public Container field_71070_bA;
    private final String name;
    /**
     * The offhand is held on the player here, not in InventoryPlayer as in Minecraft, so inventory
     * code never sees it.
     */
    private ItemStack offHand = ItemStack.field_190927_a;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() { return this.name; }

    @Override
    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? this.field_71071_by.func_70448_g() : this.offHand;
    }

    /** setHeldItem */
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) {
            this.field_71071_by.func_70299_a(this.field_71071_by.field_70461_c, stack);
        } else {
            this.offHand = stack;
        }
    }

    /** sendStatusMessage: to the chat, or to the action bar. */
    public void func_146105_b(ITextComponent component, boolean actionBar) {}

    /** displayVillagerTradeGui */
    public void func_180472_a(IMerchant merchant) {}
}
