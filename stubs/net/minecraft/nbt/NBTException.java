// Stand-in for Minecraft 1.12.2: thrown for text that is not valid SNBT.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message) { super(message); }
}
