// Stand-in for Minecraft 1.12.2: a compound NBT tag, keys kept in insertion order.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Keys keep insertion order, so toString lists them in the order they were set, where
     * Minecraft keeps them in a HashMap with no set order.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) { this.tags.put(key, tag); }

    /** getTag: null when absent. */
    public NBTBase func_74781_a(String key) { return this.tags.get(key); }

    /** hasKey */
    public boolean func_74764_b(String key) { return this.tags.containsKey(key); }

    /** removeTag */
    public void func_82580_o(String key) { this.tags.remove(key); }

    /** getKeySet */
    public Set<String> func_150296_c() { return this.tags.keySet(); }

    /** setInteger */
    public void func_74768_a(String key, int value) { this.tags.put(key, new NBTPrimitive(3, value)); }

    /** getInteger: 0 when absent. */
    public int func_74762_e(String key) {
        NBTBase tag = this.tags.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150287_d() : 0;
    }

    /** setBoolean: stored as a byte. */
    public void func_74757_a(String key, boolean value) { this.tags.put(key, new NBTPrimitive(1, value ? 1 : 0)); }

    /** getBoolean */
    public boolean func_74767_n(String key) { return this.func_74762_e(key) != 0; }

    /** setShort */
    public void func_74777_a(String key, short value) { this.tags.put(key, new NBTPrimitive(2, value)); }

    /** getShort: 0 when absent. */
    public short func_74765_d(String key) {
        NBTBase tag = this.tags.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150289_e() : 0;
    }

    /** setString */
    public void func_74778_a(String key, String value) { this.tags.put(key, new NBTTagString(value)); }

    /** getString: "" when absent. */
    public String func_74779_i(String key) {
        NBTBase tag = this.tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    /** setIntArray */
    public void func_74783_a(String key, int[] value) { this.tags.put(key, new NBTTagIntArray(value)); }

    /** getIntArray: empty when absent. */
    public int[] func_74759_k(String key) {
        NBTBase tag = this.tags.get(key);
        return tag instanceof NBTTagIntArray ? ((NBTTagIntArray) tag).func_150302_c() : new int[0];
    }

    /** getCompoundTag: a new, unattached compound when absent. */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = this.tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** getTagList: a new, unattached list when absent or holding other element types. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = this.tags.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.elementType() == type) return list;
        }
        return new NBTTagList();
    }

    @Override
    public byte func_74732_a() { return 10; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> entry : this.tags.entrySet()) {
            copy.func_74782_a(entry.getKey(), entry.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(this.tags);
    }

    @Override
    public int hashCode() { return this.tags.hashCode(); }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> entry : this.tags.entrySet()) {
            String key = entry.getKey();
            out.append(out.length() == 1 ? "" : ",");
            out.append(key.matches("[A-Za-z0-9._+-]+") ? key : NBTTagString.quote(key)).append(':').append(entry.getValue());
        }
        return out.append('}').toString();
    }
}
