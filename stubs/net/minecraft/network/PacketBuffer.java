// Stand-in for Minecraft 1.12.2: a packet's bytes, with the game's VarInt encoding.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) { this.buf = buf; }

    /** readVarInt: 7 bits a byte, low bits first, the high bit set while more follow. */
    public int func_150792_a() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = this.buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeVarInt */
    public PacketBuffer func_150787_b(int value) {
        while ((value & ~0x7F) != 0) {
            this.buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.buf.writeByte(value);
        return this;
    }

    /** readVarIntArray: its length, then its entries. */
    public int[] func_186863_b() {
        // No length limit here; Minecraft rejects a length above the readable bytes.
        int[] array = new int[func_150792_a()];
        for (int i = 0; i < array.length; i++) array[i] = func_150792_a();
        return array;
    }

    /** writeVarIntArray */
    public PacketBuffer func_186875_a(int[] array) {
        func_150787_b(array.length);
        for (int value : array) func_150787_b(value);
        return this;
    }

    public boolean readBoolean() { return this.buf.readBoolean(); }

    public PacketBuffer writeBoolean(boolean value) {
        this.buf.writeBoolean(value);
        return this;
    }
}
