// Stand-in for Minecraft 1.12.2: NBT helpers.
package net.minecraft.nbt;

public class NBTUtil {
    /** areNBTEquals: whether actual holds everything in expected; extra entries in actual are allowed. */
    public static boolean func_181123_a(NBTBase expected, NBTBase actual, boolean compareTagList) {
        if (expected == null || expected.equals(actual)) return true;
        if (actual == null) return false;
        if (expected instanceof NBTTagCompound && actual instanceof NBTTagCompound) {
            NBTTagCompound want = (NBTTagCompound) expected;
            NBTTagCompound have = (NBTTagCompound) actual;
            for (String key : want.func_150296_c()) {
                if (!have.func_74764_b(key) || !func_181123_a(want.func_74781_a(key), have.func_74781_a(key), compareTagList)) return false;
            }
            return true;
        }
        if (compareTagList && expected instanceof NBTTagList && actual instanceof NBTTagList) {
            NBTTagList want = (NBTTagList) expected;
            NBTTagList have = (NBTTagList) actual;
            // An empty expected list passes against any list here, where Minecraft accepts only an
            // empty actual list.
            for (int i = 0; i < want.func_74745_c(); i++) {
                boolean found = false;
                for (int j = 0; j < have.func_74745_c() && !found; j++) {
                    found = func_181123_a(want.func_179238_g(i), have.func_179238_g(j), true);
                }
                if (!found) return false;
            }
            return true;
        }
        return false;
    }
}
