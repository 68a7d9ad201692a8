// Stand-in for Minecraft 1.12.2: something a player can trade with.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's IMerchant, this interface has no verifySellingItem, so implementers here
 * never get told what sits in the result slot.
 */
public interface IMerchant {
    /** setCustomer */
    void func_70932_a_(EntityPlayer player);

    /** getCustomer */
    EntityPlayer func_70931_l_();

    /** getRecipes */
    MerchantRecipeList func_70934_b(EntityPlayer player);

    /** setRecipes (client) */
    void func_70930_a(MerchantRecipeList recipes);

    /** useRecipe */
    void func_70933_a(MerchantRecipe recipe);

    ITextComponent func_145748_c_();

    World func_190670_t_();

    BlockPos func_190671_u_();
}
