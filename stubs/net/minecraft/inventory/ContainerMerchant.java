// Stand-in for Minecraft 1.12.2: a trade window's slots: payment 0 and 1, result 2, the player's 3 to 38.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerMerchant extends Container {
    private final IMerchant field_75178_e;
    private final InventoryMerchant field_75176_f;
    private final World field_75177_g;

    public ContainerMerchant(InventoryPlayer playerInventory, IMerchant merchant, World world) {
        this.field_75178_e = merchant;
        this.field_75177_g = world;
        this.field_75176_f = new InventoryMerchant(playerInventory.field_70458_d, merchant);
        func_75146_a(new Slot(this.field_75176_f, 0, 36, 53));
        func_75146_a(new Slot(this.field_75176_f, 1, 62, 53));
        func_75146_a(new SlotMerchantResult(merchant, this.field_75176_f, 2, 120, 53));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(playerInventory, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public InventoryMerchant func_75174_d() { return this.field_75176_f; }

    public void func_75175_c(int index) { this.field_75176_f.func_70471_c(index); }

    /** A shift-click: moves a trade slot's stack into the player's slots; taking the result makes the trade. */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = func_75139_a(index);
        ItemStack stack = slot.func_75211_c();
        // Player slots 3 and up move nowhere here, unlike Minecraft, which shifts them between the
        // main rows and the hotbar.
        if (index >= 3 || stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack taken = stack.func_77946_l();
        if (!func_75135_a(stack, 3, 39, true)) return ItemStack.field_190927_a;
        if (stack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }
        if (stack.func_190916_E() == taken.func_190916_E()) return ItemStack.field_190927_a;
        slot.func_190901_a(player, taken);
        return taken;
    }

    /** Ends the trading; the server gives the payment back. */
    @Override
    public void func_75134_a(EntityPlayer player) {
        this.field_75178_e.func_70932_a_(null);
        if (this.field_75177_g.field_72995_K) return;
        for (int i = 0; i < 2; i++) {
            ItemStack stack = this.field_75176_f.func_70301_a(i);
            this.field_75176_f.func_70299_a(i, ItemStack.field_190927_a);
            // The payment goes back into the inventory, and whatever does not fit is lost.
            // Minecraft instead drops both payment stacks as items in the world.
            if (!stack.func_190926_b()) player.field_71071_by.func_70441_a(stack);
        }
    }
}
