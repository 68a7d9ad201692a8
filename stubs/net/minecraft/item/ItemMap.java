// Stand-in for Minecraft 1.12.2: the filled map; its metadata is the map id.
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemMap extends Item {
    public ItemMap() { super(64, "none"); }

    /** setupNewMap: the centre and scale are kept in the stack's tag as map:{xCenter, zCenter, scale}. */
    public static ItemStack func_190906_a(World world, double x, double z, byte scale, boolean tracking, boolean unlimitedTracking) {
        ItemStack stack = new ItemStack(Items.field_151098_aY, 1, world.func_72841_b("map"));
        // Minecraft keeps centre and scale in world map data instead.
        NBTTagCompound map = new NBTTagCompound();
        map.func_74768_a("xCenter", (int) Math.floor(x));
        map.func_74768_a("zCenter", (int) Math.floor(z));
        map.func_74768_a("scale", scale);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("map", map);
        stack.func_77982_d(tag);
        return stack;
    }

    /** renderBiomePreviewMap */
    public static void func_190905_a(World world, ItemStack stack) {
        // The stand-in has no terrain to draw, so there is nothing to render.
    }
}
