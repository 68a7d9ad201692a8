// Stand-in for Minecraft 1.12.2: a string NBT tag.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String value;

    public NBTTagString(String value) {
        if (value == null) throw new NullPointerException("Null string not allowed");
        this.value = value;
    }

    /** getString */
    public String func_150285_a_() { return this.value; }

    @Override
    public byte func_74732_a() { return 8; }

    @Override
    public NBTBase func_74737_b() { return this; }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagString && ((NBTTagString) o).value.equals(this.value); }

    @Override
    public int hashCode() { return this.value.hashCode(); }

    @Override
    public String toString() { return quote(this.value); }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
