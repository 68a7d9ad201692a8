// Stand-in for Minecraft 1.12.2: a merchant's list of trades.
package net.minecraft.village;

import java.util.ArrayList;

/**
 * A plain list here; the real class also matches offers and reads and writes them.
 */
public class MerchantRecipeList extends ArrayList<MerchantRecipe> {}
