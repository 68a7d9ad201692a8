// Stand-in for Minecraft 1.12.2: any NBT tag; equal by content, printed as SNBT.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** getId: the tag type id. */
    public abstract byte func_74732_a();

    /** copy: a deep copy. */
    public abstract NBTBase func_74737_b();

    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
