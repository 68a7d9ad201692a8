// Stand-in for Minecraft 1.12.2: map data; only the static marker helper is needed.
package net.minecraft.world.storage;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;

public class MapData {
    /** addTargetDecoration: appends {id, type, x, z, rot: 180} to the stack's "Decorations" list. */
    public static void func_191094_a(ItemStack stack, BlockPos pos, String id, MapDecoration.Type type) {
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        NBTTagList list = tag.func_150295_c("Decorations", 10);
        NBTTagCompound decoration = new NBTTagCompound();
        decoration.func_74778_a("id", id);
        decoration.func_74782_a("type", new NBTPrimitive(1, type.func_191163_a()));
        decoration.func_74782_a("x", new NBTPrimitive(6, pos.func_177958_n()));
        decoration.func_74782_a("z", new NBTPrimitive(6, pos.func_177952_p()));
        decoration.func_74782_a("rot", new NBTPrimitive(6, 180.0));
        list.func_74742_a(decoration);
        tag.func_74782_a("Decorations", list);
        // The real method also sets display.MapColor for types that have a map colour.
        stack.func_77982_d(tag);
    }
}
