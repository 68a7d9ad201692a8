/*
 * Fills one trade level for a profession: the villager system calls this trade list, which passes
 * the merchant, recipe list and random source to the profession with the stored level.
 */
package com.example.futuretrading;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.village.MerchantRecipeList;

/** A trade list that adds the profession's trades of one level. */
public class LevelTradePool implements EntityVillager.ITradeList
{
	private final ProfessionData profession;
	/**
	 * The level the profession is asked to add recipes for, fixed at construction.
	 */
	private final int level;

	public LevelTradePool(ProfessionData profession, int level)
	{
		this.profession = profession;
		this.level = level;
	}

	@Override
	public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random rand)
	{
		this.profession.addRecipes(merchant, this.level, recipeList, rand);
	}
}
