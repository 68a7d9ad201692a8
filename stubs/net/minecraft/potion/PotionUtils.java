// Stand-in for Minecraft 1.12.2: the potion type stored on a stack as the string tag "Potion".
package net.minecraft.potion;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class PotionUtils {
    /** addPotionToItemStack: the empty type removes the tag. */
    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        ResourceLocation name = PotionType.field_185176_a.func_177774_c(type);
        if (name == null || name.func_110623_a().equals("empty")) {
            // Minecraft also removes a tag left empty.
            if (stack.func_77942_o()) stack.func_77978_p().func_82580_o("Potion");
            return stack;
        }
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        tag.func_74778_a("Potion", name.toString());
        stack.func_77982_d(tag);
        return stack;
    }
}
