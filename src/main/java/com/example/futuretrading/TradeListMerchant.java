/*
 * Client-side merchant whose recipe list can be hidden: while hideRecipes is set, the overridden
 * lookup returns null to every caller, yet recipes() still reads the list held by the superclass.
 */
package com.example.futuretrading;

import net.minecraft.entity.NpcMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
class TradeListMerchant extends NpcMerchant {
    boolean hideRecipes;

    TradeListMerchant(EntityPlayer player, ITextComponent title) {
        super(player, title);
    }

    @Override
    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        return hideRecipes ? null : super.func_70934_b(player);
    }

    MerchantRecipeList recipes() {
        return super.func_70934_b(null);
    }
}
