// Stand-in for Minecraft 1.12.2: told of a container's changed slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
    /** sendSlotContents */
    void func_71111_a(Container container, int slot, ItemStack stack);
}
