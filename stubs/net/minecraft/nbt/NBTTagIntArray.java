// Stand-in for Minecraft 1.12.2: an int array NBT tag.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private final int[] value;

    public NBTTagIntArray(int[] value) { this.value = value; }

    /** getIntArray */
    public int[] func_150302_c() { return this.value; }

    @Override
    public byte func_74732_a() { return 11; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagIntArray(this.value.clone()); }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).value, this.value);
    }

    @Override
    public int hashCode() { return Arrays.hashCode(this.value); }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[I;");
        for (int i = 0; i < this.value.length; i++) {
            out.append(i == 0 ? "" : ",").append(this.value[i]);
        }
        return out.append(']').toString();
    }
}
