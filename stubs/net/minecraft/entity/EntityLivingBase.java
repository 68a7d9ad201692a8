// Stand-in for Minecraft 1.12.2: a living entity.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {
    public EntityLivingBase(World world) { super(world); }

    public Random func_70681_au() { return this.field_70146_Z; }

    /**
     * Always the empty stack here, unlike Minecraft, which returns the item held in that hand.
     */
    public ItemStack func_184586_b(EnumHand hand) { return ItemStack.field_190927_a; }

    /** Forge posts LivingUpdateEvent before the entity's own update; cancelling it skips the update. */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        func_70619_bc();
    }

    /** updateAITasks */
    protected void func_70619_bc() {}
}
