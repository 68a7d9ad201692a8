// Stand-in for Minecraft 1.12.2: a player's 36 slots, hotbar first.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    private final ItemStack[] mainInventory = new ItemStack[36];
    public int field_70461_c;
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
        java.util.Arrays.fill(this.mainInventory, ItemStack.field_190927_a);
    }

    /** getCurrentItem */
    public ItemStack func_70448_g() { return this.mainInventory[this.field_70461_c]; }

    @Override
    public int func_70302_i_() { return this.mainInventory.length; }

    @Override
    public ItemStack func_70301_a(int index) { return this.mainInventory[index]; }

    @Override
    public void func_70299_a(int index, ItemStack stack) { this.mainInventory[index] = stack; }

    /**
     * markDirty does nothing here, unlike Minecraft's player inventory, which counts each change.
     */
    @Override
    public void func_70296_d() {}

    /** addItemStackToInventory: onto matching stacks first, then into empty slots; false when some is left. */
    public boolean func_70441_a(ItemStack stack) {
        // Merging starts at slot 0 and ignores the offhand, while Minecraft tries the held slot
        // and the offhand first and puts damaged items straight into an empty slot.
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int i = 0; i < this.mainInventory.length && !stack.func_190926_b(); i++) {
                ItemStack slot = this.mainInventory[i];
                if (pass == 0 && ItemStack.func_179545_c(slot, stack) && java.util.Objects.equals(slot.func_77978_p(), stack.func_77978_p())) {
                    int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                } else if (pass == 1 && slot.func_190926_b()) {
                    this.mainInventory[i] = stack.func_77946_l();
                    stack.func_190920_e(0);
                }
            }
        }
        return stack.func_190926_b();
    }
}
