// Stand-in for Minecraft 1.12.2: the base of every entity.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    protected Random field_70146_Z = new Random();
    private final UUID uuid = UUID.randomUUID();
    private boolean sneaking;
    private NBTTagCompound customEntityData;

    public Entity(World world) { this.field_70170_p = world; }

    public UUID func_110124_au() { return this.uuid; }

    public boolean func_70093_af() { return this.sneaking; }

    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    /**
     * Gives the class's simple name, unlike Minecraft, where getName gives the custom name if one
     * is set and otherwise a translated entity name.
     */
    public String func_70005_c_() { return getClass().getSimpleName(); }

    public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }

    /** sendMessage: only players show messages. */
    public void func_145747_a(ITextComponent component) {}

    /** Forge: persistent data kept with the entity. */
    public NBTTagCompound getEntityData() {
        if (this.customEntityData == null) this.customEntityData = new NBTTagCompound();
        return this.customEntityData;
    }

    public BlockPos func_180425_c() { return new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v); }

    /** onUpdate, once a world tick. */
    public void func_70071_h_() {}

    /** processInitialInteract: a player's right-click with the given hand. */
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) { return false; }
}
