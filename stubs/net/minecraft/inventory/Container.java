// Stand-in for Minecraft 1.12.2: the slots of an open window, kept in step with the client.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<ItemStack> field_75153_a = new ArrayList<>();
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<>();

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slot);
        this.field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    /** addListener */
    public void func_75132_a(IContainerListener listener) {
        // Unlike Minecraft, which throws when a listener is added twice and sends every slot with
        // sendAllContents first, this only sends the slots that differ from the last sent copies.
        this.field_75149_d.add(listener);
        func_75142_b();
    }

    public Slot func_75139_a(int index) { return this.field_75151_b.get(index); }

    /** detectAndSendChanges: each changed slot goes to the listeners. */
    public void func_75142_b() {
        for (int i = 0; i < this.field_75151_b.size(); i++) {
            ItemStack stack = this.field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(this.field_75153_a.get(i), stack)) {
                this.field_75153_a.set(i, stack.func_77946_l());
                for (IContainerListener listener : this.field_75149_d) {
                    listener.func_71111_a(this, i, stack);
                }
            }
        }
    }

    /** putStackInSlot, as the server's changes arrive. */
    public void func_75141_a(int index, ItemStack stack) { func_75139_a(index).func_75215_d(stack); }

    public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }

    /** onContainerClosed */
    public void func_75134_a(EntityPlayer player) {}

    /** mergeItemStack: moves the stack into slots start..end-1, onto matching stacks first; true if any moved. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.func_190916_E();
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
                Slot slot = func_75139_a(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.func_75211_c();
                if (pass == 0 && ItemStack.func_179545_c(target, stack)
                    && java.util.Objects.equals(target.func_77978_p(), stack.func_77978_p())) {
                    int moved = Math.min(stack.func_190916_E(), target.func_77976_d() - target.func_190916_E());
                    target.func_190917_f(moved);
                    stack.func_190918_g(moved);
                    slot.func_75218_e();
                } else if (pass == 1 && target.func_190926_b()) {
                    // Puts the whole stack in without isItemValid or a slot stack limit, unlike
                    // Minecraft, which splits to the slot's limit and stops after one empty slot.
                    slot.func_75215_d(stack.func_77946_l());
                    stack.func_190920_e(0);
                }
            }
        }
        return stack.func_190916_E() != before;
    }
}
