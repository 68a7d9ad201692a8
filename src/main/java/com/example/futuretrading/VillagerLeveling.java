package com.example.futuretrading;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/**
 * The 1.14-style villager levelling that {@link LevelingConfig} describes: every trade earns XP, and the
 * next tier of trades unlocks once the XP reaches the level's threshold and the level-up delay has run.
 * The state is kept in the villager's persistent entity data.
 */
@Mod.EventBusSubscriber(modid = "futuretrading")
public final class VillagerLeveling
{
	private static final String XP = "futuretrading:xp";
	private static final String TRADED = "futuretrading:traded";
	/** The level at which each recipe of the buying list was unlocked, by recipe position. */
	private static final String TIERS = "futuretrading:tiers";
	/** Each recipe's use count when it was last counted, by recipe position. */
	private static final String USES = "futuretrading:uses";
	/**
	 * Present only while the XP has reached the next threshold and the level-up waits; removed in
	 * every other case.
	 */
	private static final String COUNTDOWN = "futuretrading:levelUpCountdown";

	/** What was last sent to the window open on each villager, so that only changes are sent. */
	private static final Map<EntityVillager, String> LAST_SYNC = new WeakHashMap<>();

	private VillagerLeveling() {}

	@SubscribeEvent
	public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		if (!(event.getEntityLiving() instanceof EntityVillager)) return;
		EntityVillager villager = (EntityVillager) event.getEntityLiving();
		// Settings are read here, on every tick, so changes from the config screen apply at once.
		if (villager.field_70170_p.field_72995_K || !isLevelled(villager)) return;
		// While a player trades, the level-up countdown holds and the game's tier unlock is left
		// alone.
		boolean trading = villager.func_70940_de();
		holdBackTierUnlock(villager, trading);
		// Counted before the level-up, so uses of the current list earn XP at the tier they were
		// unlocked at.
		countTrades(villager);
		if (tickLevelUp(villager, trading))
		{
			// The new level's recipes are recorded with that level as their tier.
			countTrades(villager);
		}
		sync(villager);
	}

	private static boolean isLevelled(EntityVillager villager)
	{
		// yieldsToCustomVillagers turns this levelling off for every villager, custom professions
		// included.
		return LevelingConfig.enabled && !FutureTradingMod.yieldsToCustomVillagers
				&& (ProfessionRegistry.isCustomProfession(villager.getProfessionForge()) || LevelingConfig.affectVanillaVillagers);
	}

	/**
	 * The game unlocks the next tier when the restock countdown that a trade started runs out. One tick
	 * before that, the restock and the reputation gain are done here and the flag is cleared, so the
	 * villager's own update finds no tier to unlock.
	 */
	private static void holdBackTierUnlock(EntityVillager villager, boolean trading)
	{
		// Acts only on the last tick before the game's own reset, and only when a trade has set
		// the flag.
		if (trading || VillagerAccess.getTimeUntilReset(villager) != 1 || !VillagerAccess.needsInitialization(villager)) return;
		MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
		Random random = villager.func_70681_au();
		if (recipes != null) for (MerchantRecipe recipe : recipes)
		{
			// Each disabled recipe gets 2 to 12 added, two draws of 0 to 5 plus 2.
			if (recipe.func_82784_g()) recipe.func_82783_a(random.nextInt(6) + random.nextInt(6) + 2);
		}
		VillagerAccess.setNeedsInitialization(villager, false);
		Village village = VillagerAccess.getVillage(villager);
		UUID lastBuyingPlayer = VillagerAccess.getLastBuyingPlayer(villager);
		// The last buyer gains 1 reputation only when the villager has a village.
		if (village != null && lastBuyingPlayer != null) village.func_82688_a(lastBuyingPlayer, 1);
	}

	/** Adds the XP of every use since the last count, whatever path the trade took. */
	private static void countTrades(EntityVillager villager)
	{
		MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
		if (recipes == null) return;
		NBTTagCompound data = villager.getEntityData();
		// A villager seen for the first time counts from the uses its recipes already have.
		boolean known = data.func_74764_b(TIERS);
		// Missing arrays read as empty, so on first sight every recipe counts as new.
		int[] oldTiers = data.func_74759_k(TIERS);
		int[] oldUses = data.func_74759_k(USES);
		// Tiers of recipes no longer in the list are dropped; new positions start at 0 and are set
		// below.
		int[] tiers = Arrays.copyOf(oldTiers, recipes.size());
		int[] uses = new int[recipes.size()];
		int xp = data.func_74762_e(XP);
		int level = level(villager);
		for (int i = 0; i < recipes.size(); i++)
		{
			MerchantRecipe recipe = recipes.get(i);
			if (i >= oldTiers.length) tiers[i] = level;
			uses[i] = recipe.func_180279_e();
			// A known villager whose list grew counts a new recipe from 0 uses; an unknown
			// villager counts from its current uses, so earlier trades earn nothing.
			int before = i < oldUses.length ? oldUses[i] : (known ? 0 : uses[i]);
			// A count that fell earns nothing and simply becomes the new base.
			if (uses[i] > before)
			{
				// Example: 3 new uses of a tier-1 buy worth 2 XP add 6.
				xp += (uses[i] - before) * tradeXp(villager, tiers[i], recipe);
				data.func_74757_a(TRADED, true);
			}
		}
		data.func_74768_a(XP, xp);
		data.func_74783_a(TIERS, tiers);
		data.func_74783_a(USES, uses);
	}

	/**
	 * Runs the level-up countdown while nobody trades, and at its end moves the villager to its next
	 * level through its own populateBuyingList. True when the villager levelled up.
	 */
	private static boolean tickLevelUp(EntityVillager villager, boolean trading)
	{
		NBTTagCompound data = villager.getEntityData();
		int level = level(villager);
		// Below the threshold or at max level the countdown is dropped, so it starts afresh the
		// next time.
		if (isMaxed(villager, level) || data.func_74762_e(XP) < threshold(level + 1))
		{
			data.func_82580_o(COUNTDOWN);
			return false;
		}
		// With a delay of 5, the tick that first sees the threshold stores 5, and the fifth idle
		// tick after it reaches 0 and levels up; trading ticks keep the value.
		int countdown = data.func_74764_b(COUNTDOWN)
				? data.func_74762_e(COUNTDOWN) - (trading ? 0 : 1)
				: LevelingConfig.levelUpDelayTicks;
		if (trading || countdown > 0)
		{
			data.func_74768_a(COUNTDOWN, countdown);
			return false;
		}
		data.func_82580_o(COUNTDOWN);
		// The career level rises inside populateBuyingList, so level(villager) below gives the new
		// level.
		VillagerAccess.populateBuyingList(villager);
		UUID lastBuyingPlayer = VillagerAccess.getLastBuyingPlayer(villager);
		EntityPlayer player = lastBuyingPlayer == null ? null : villager.field_70170_p.func_152378_a(lastBuyingPlayer);
		// Only when a player is found for the last buyer's id.
		if (LevelingConfig.levelUpMessage && player != null)
		{
			player.func_146105_b(new TextComponentTranslation("futuretrading.leveling.levelup",
					villager.func_145748_c_(), levelName(level(villager))), true);
		}
		return true;
	}

	/** Sends the leveling state to the window open on the villager, when it has changed. */
	private static void sync(EntityVillager villager)
	{
		EntityPlayer customer = villager.func_70931_l_();
		// Only a player whose open merchant container belongs to this villager is synced;
		// otherwise the cached state is dropped so a reopened window gets a full send.
		if (!(customer instanceof EntityPlayerMP) || !(customer.field_71070_bA instanceof ContainerMerchant)
				|| VillagerAccess.getMerchant((ContainerMerchant) customer.field_71070_bA) != villager)
		{
			LAST_SYNC.remove(villager);
			return;
		}
		MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
		int[] tiers = villager.getEntityData().func_74759_k(TIERS);
		int[] tradeXp = new int[recipes == null ? 0 : recipes.size()];
		for (int i = 0; i < tradeXp.length; i++)
		{
			// Recipes with no recorded tier are shown at the current level, as countTrades would
			// record them.
			tradeXp[i] = tradeXp(villager, i < tiers.length ? tiers[i] : level(villager), recipes.get(i));
		}
		int level = level(villager);
		LevelingSyncMessage message = new LevelingSyncMessage(customer.field_71070_bA.field_75152_c, level,
				xp(villager), threshold(level), threshold(level + 1), isMaxed(villager, level), tradeXp);
		// The window id is part of the state, so a new window on the same villager always gets a
		// first send.
		String state = message.windowId + " " + level + " " + message.xp + " " + message.xpCurrentLevel + " "
				+ message.xpNextLevel + " " + message.maxed + " " + Arrays.toString(tradeXp);
		// put returns the previous state, null on the first send, which never equals.
		if (!state.equals(LAST_SYNC.put(villager, state)))
		{
			LevelingNetwork.send((EntityPlayerMP) customer, message);
		}
	}

	/** Level 1 state after a profession change: no XP, not traded, the fresh list at tier 1, no countdown. */
	static void reset(EntityVillager villager)
	{
		MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
		// With no buying list, empty arrays are stored.
		int[] tiers = new int[recipes == null ? 0 : recipes.size()];
		int[] uses = new int[tiers.length];
		for (int i = 0; i < tiers.length; i++)
		{
			tiers[i] = 1;
			// Current uses become the base, so trades from before the reset never earn XP later.
			uses[i] = recipes.get(i).func_180279_e();
		}
		NBTTagCompound data = villager.getEntityData();
		data.func_74768_a(XP, 0);
		data.func_74757_a(TRADED, false);
		data.func_74783_a(TIERS, tiers);
		data.func_74783_a(USES, uses);
		data.func_82580_o(COUNTDOWN);
	}

	/** True once a trade has counted since the last reset. */
	static boolean hasTraded(EntityVillager villager)
	{
		return villager.getEntityData().func_74767_n(TRADED);
	}

	/** Tells the player the villager's level and its XP against the next threshold. */
	static void sendStatus(EntityPlayer player, EntityVillager villager)
	{
		int level = level(villager);
		ITextComponent message = isMaxed(villager, level)
				? new TextComponentTranslation("futuretrading.leveling.status.max", levelName(level))
				: new TextComponentTranslation("futuretrading.leveling.status", levelName(level), xp(villager), threshold(level + 1));
		player.func_145747_a(message);
	}

	static int xp(EntityVillager villager)
	{
		return villager.getEntityData().func_74762_e(XP);
	}

	/** The villager's level is its career level. */
	private static int level(EntityVillager villager)
	{
		// A career level of 0 or below counts as level 1.
		return Math.max(1, VillagerAccess.getCareerLevel(villager));
	}

	/** A career with no trades for the next level is at its max level. */
	private static boolean isMaxed(EntityVillager villager, int level)
	{
		VillagerRegistry.VillagerProfession profession = villager.getProfessionForge();
		if (profession == null) return true;
		// getTrades counts levels from 0, so this asks for the trades of level + 1.
		List<EntityVillager.ITradeList> next = profession.getCareer(VillagerAccess.getCareerId(villager) - 1).getTrades(level);
		return next == null || next.isEmpty();
	}

	/** Total XP for the level; past the list's end each level costs the last increment again. */
	static int threshold(int level)
	{
		// A missing or empty config list falls back to the defaults.
		int[] thresholds = LevelingConfig.levelThresholds == null || LevelingConfig.levelThresholds.length == 0
				? LevelingConfig.DEFAULT_LEVEL_THRESHOLDS : LevelingConfig.levelThresholds;
		// Level 1 and below need no XP.
		if (level <= 1) return 0;
		int index = level - 2;
		if (index < thresholds.length) return thresholds[index];
		int last = thresholds[thresholds.length - 1];
		// With the single entry 10, the increment is 10 and level 4 needs 10 + 2 × 10 = 30; with
		// 10, 70, level 5 needs 70 + 2 × 60 = 190.
		int increment = thresholds.length > 1 ? last - thresholds[thresholds.length - 2] : last;
		return last + (index - thresholds.length + 1) * increment;
	}

	/** The profession's JSON xp for the trade, else the config table's value for a buy or a sell. */
	static int tradeXp(EntityVillager villager, int tier, MerchantRecipe recipe)
	{
		ProfessionData data = ProfessionRegistry.dataFor(villager.getProfessionForge());
		Integer declared = data == null ? null : data.tradeXp(tier, recipe);
		// A declared value wins even when it is 0.
		if (declared != null) return declared;
		// The villager buys when it pays emeralds for the item.
		boolean buys = recipe.func_77397_d().func_77973_b() == Items.field_151166_bC;
		int[] table = buys ? LevelingConfig.xpPerTradeBuy : LevelingConfig.xpPerTradeSell;
		// A missing or empty table gives 0 XP.
		if (table == null || table.length == 0) return 0;
		// The tier picks the entry, clamped to the table: tier 0 reads the first, tier 9 of a
		// five-entry table the fifth.
		return table[Math.max(0, Math.min(tier, table.length) - 1)];
	}

	private static ITextComponent levelName(int level)
	{
		// Only levels 1 to 5 have their own name keys; any other level uses the numbered key.
		return level >= 1 && level <= 5
				? new TextComponentTranslation("futuretrading.level." + level)
				: new TextComponentTranslation("futuretrading.level.n", level);
	}
}
