// Stand-in for Minecraft 1.12.2: an armour piece.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemArmor extends Item {
    public enum ArmorMaterial {
        LEATHER, CHAIN, IRON, GOLD, DIAMOND
    }

    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, String kind) {
        super(1, kind);
        this.material = material;
    }

    /** getArmorMaterial */
    public ArmorMaterial func_82812_d() { return this.material; }

    /** setColor: stores display.color. */
    public void func_82813_b(ItemStack stack, int rgb) {
        // Any material is dyed here, where Minecraft throws UnsupportedOperationException for
        // armour that is not leather.
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        NBTTagCompound display = tag.func_74775_l("display");
        display.func_74768_a("color", rgb);
        tag.func_74782_a("display", display);
        stack.func_77982_d(tag);
    }
}
