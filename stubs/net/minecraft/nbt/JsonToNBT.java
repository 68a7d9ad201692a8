// Stand-in for Minecraft 1.12.2: SNBT text to NBT, parsed by adventure-nbt.
package net.minecraft.nbt;

import java.util.Map;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.ByteArrayBinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.IntArrayBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.LongArrayBinaryTag;
import net.kyori.adventure.nbt.NumberBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;

public class JsonToNBT {
    /** getTagFromJson */
    public static NBTTagCompound func_180713_a(String snbt) throws NBTException {
        try {
            return (NBTTagCompound) convert(TagStringIO.get().asCompound(snbt));
        } catch (Exception e) {
            throw new NBTException(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    /** Byte and long arrays become lists of byte or long tags. */
    private static NBTBase convert(BinaryTag tag) {
        if (tag instanceof NumberBinaryTag) {
            NumberBinaryTag number = (NumberBinaryTag) tag;
            byte type = number.type().id();
            return new NBTPrimitive(type, type == 5 ? (Number) number.floatValue() : type == 6 ? number.doubleValue() : number.longValue());
        }
        if (tag instanceof StringBinaryTag) return new NBTTagString(((StringBinaryTag) tag).value());
        if (tag instanceof IntArrayBinaryTag) return new NBTTagIntArray(((IntArrayBinaryTag) tag).value());
        NBTTagList list = new NBTTagList();
        // Byte and long arrays become plain lists of byte or long tags here, where Minecraft keeps
        // them as NBTTagByteArray and NBTTagLongArray, so they compare and print as lists.
        if (tag instanceof ByteArrayBinaryTag) {
            for (byte b : ((ByteArrayBinaryTag) tag).value()) list.func_74742_a(new NBTPrimitive(1, b));
        } else if (tag instanceof LongArrayBinaryTag) {
            for (long l : ((LongArrayBinaryTag) tag).value()) list.func_74742_a(new NBTPrimitive(4, l));
        } else if (tag instanceof ListBinaryTag) {
            for (BinaryTag element : (ListBinaryTag) tag) list.func_74742_a(convert(element));
        } else if (tag instanceof CompoundBinaryTag) {
            NBTTagCompound compound = new NBTTagCompound();
            for (Map.Entry<String, ? extends BinaryTag> entry : (CompoundBinaryTag) tag) {
                compound.func_74782_a(entry.getKey(), convert(entry.getValue()));
            }
            return compound;
        } else {
            throw new IllegalArgumentException("Unsupported tag " + tag);
        }
        return list;
    }
}
