// Stand-in for Minecraft 1.12.2: the client's copy of the merchant behind an open trade window.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class NpcMerchant implements IMerchant {
    private final EntityPlayer customer;
    private final ITextComponent name;
    private MerchantRecipeList recipes;

    public NpcMerchant(EntityPlayer customer, ITextComponent name) {
        this.customer = customer;
        this.name = name;
    }

    @Override
    public void func_70932_a_(EntityPlayer player) {}

    @Override
    public EntityPlayer func_70931_l_() { return this.customer; }

    @Override
    public MerchantRecipeList func_70934_b(EntityPlayer player) { return this.recipes; }

    @Override
    public void func_70930_a(MerchantRecipeList recipes) { this.recipes = recipes; }

    @Override
    public void func_70933_a(MerchantRecipe recipe) { recipe.func_77399_f(); }

    /**
     * A null name stays null here; Minecraft falls back to the villager name.
     */
    @Override
    public ITextComponent func_145748_c_() { return this.name; }

    @Override
    public World func_190670_t_() { return this.customer.field_70170_p; }

    @Override
    public BlockPos func_190671_u_() { return this.customer.func_180425_c(); }
}
