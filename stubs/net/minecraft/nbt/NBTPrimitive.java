// Stand-in for Minecraft 1.12.2: a numeric NBT tag (byte 1, short 2, int 3, long 4, float 5, double 6).
package net.minecraft.nbt;

/**
 * One class holds every numeric type here, where Minecraft's NBTPrimitive is abstract and each
 * type has its own subclass, such as NBTTagInt.
 */
public class NBTPrimitive extends NBTBase {
    private static final String SUFFIXES = " bsiLfd";

    private final byte type;
    private final Number value;

    public NBTPrimitive(int type, Number value) {
        if (type < 1 || type > 6) throw new IllegalArgumentException("Not a number tag type: " + type);
        this.type = (byte) type;
        switch (type) {
            case 1: this.value = value.byteValue(); break;
            case 2: this.value = value.shortValue(); break;
            case 3: this.value = value.intValue(); break;
            case 4: this.value = value.longValue(); break;
            case 5: this.value = value.floatValue(); break;
            default: this.value = value.doubleValue(); break;
        }
    }

    /** getInt */
    public int func_150287_d() { return this.value.intValue(); }

    /** getShort */
    public short func_150289_e() { return this.value.shortValue(); }

    @Override
    public byte func_74732_a() { return this.type; }

    @Override
    public NBTBase func_74737_b() { return this; }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTPrimitive && ((NBTPrimitive) o).type == this.type && ((NBTPrimitive) o).value.equals(this.value);
    }

    @Override
    public int hashCode() { return 31 * this.type + this.value.hashCode(); }

    @Override
    public String toString() {
        return this.type == 3 ? this.value.toString() : this.value.toString() + SUFFIXES.charAt(this.type);
    }
}
