// Stand-in for Minecraft 1.12.2: a list NBT tag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    /**
     * Mixed element types are kept; Minecraft rejects them.
     */
    private final List<NBTBase> tags = new ArrayList<>();

    /** appendTag */
    public void func_74742_a(NBTBase tag) { this.tags.add(tag); }

    /** tagCount */
    public int func_74745_c() { return this.tags.size(); }

    /** getCompoundTagAt: a new empty compound when the index holds no compound. */
    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = this.func_179238_g(index);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** get: null when out of range. */
    public NBTBase func_179238_g(int index) {
        // Minecraft returns an end tag, not null.
        return index >= 0 && index < this.tags.size() ? this.tags.get(index) : null;
    }

    /** The type id of the elements, 0 when empty. */
    int elementType() { return this.tags.isEmpty() ? 0 : this.tags.get(0).func_74732_a(); }

    @Override
    public byte func_74732_a() { return 9; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : this.tags) {
            copy.func_74742_a(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(this.tags); }

    @Override
    public int hashCode() { return this.tags.hashCode(); }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < this.tags.size(); i++) {
            out.append(i == 0 ? "" : ",").append(this.tags.get(i));
        }
        return out.append(']').toString();
    }
}
