// Stand-in for Minecraft 1.12.2: the enchanted book, whose enchantments sit in "StoredEnchantments".
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemEnchantedBook extends Item {
    public ItemEnchantedBook() { super(1, "none"); }

    /** getEnchantedItemStack: a new book holding the one enchantment. */
    public static ItemStack func_92111_a(EnchantmentData data) {
        ItemStack stack = new ItemStack(Items.field_151134_bR);
        func_92115_a(stack, data);
        return stack;
    }

    /** addEnchantment: an enchantment already stored keeps the higher level. */
    public static void func_92115_a(ItemStack stack, EnchantmentData data) {
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        NBTTagList list = tag.func_150295_c("StoredEnchantments", 10);
        short id = (short) Enchantment.field_185264_b.func_148757_b(data.field_76302_b);
        boolean found = false;
        // The loop does not stop at the first matching id, so every stored entry with that id is
        // raised, where Minecraft stops at the first match.
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (entry.func_74765_d("id") == id) {
                found = true;
                if (entry.func_74765_d("lvl") < data.field_76303_c) entry.func_74777_a("lvl", (short) data.field_76303_c);
            }
        }
        if (!found) {
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74777_a("id", id);
            entry.func_74777_a("lvl", (short) data.field_76303_c);
            list.func_74742_a(entry);
        }
        tag.func_74782_a("StoredEnchantments", list);
        stack.func_77982_d(tag);
    }
}
