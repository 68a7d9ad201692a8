package com.example.futuretrading;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.IMerchant;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;
import net.minecraft.world.storage.MapDecoration;

/** A thing that can be bought or given away. */
public class ItemData
{
	private static final String ALL = "all";
	private static final Set<String> BASE_POTIONS = new HashSet<>(Arrays.asList(
			"minecraft:empty", "minecraft:water", "minecraft:mundane", "minecraft:thick", "minecraft:awkward"));

	/** Item id, {@code minecraft:arrow}. Omitted for a {@link #map}. */
	public String item;
	/** Amount (or the minimum of a range). */
	public int count = 1;
	/** When bigger than {@link #count}, {@code count} is the minimum. */
	public int maxCount = 0;
	/** Damage / variant. */
	public int meta = 0;
	/** NBT as text, applied verbatim. */
	public String nbt;

	// Enchantments
	/** Random enchantment at an enchanting level of 5 to 19. */
	public boolean enchanted = false;
	/** Enchantment ids to pick from. {@code ["all"]} picks from everything that fits the item. */
	public List<String> enchantments;
	/** {@link #enchantLevel} = {min} or {min, max}. Null gives the enchantment's own range. */
	public int[] enchantLevel;

	/** Potion ids to pick from. {@code ["all"]} picks from every non-base potion. */
	public List<String> potion;

	/** Leather armour gets a random colour mix of 1-3 dyes. */
	public boolean dyed = false;

	// Treasure map
	/** Structure id to find, {@code monument} or {@code mansion}. Also picks the default map marker. */
	public String map;
	/** Map marker type, {@code target_x}, {@code monument}, {@code mansion} etc.
	 *  Optional — defaults to the icon matching {@link #map}. */
	public String mapIcon;

	/** The item, or null when no item id is set or the id isn't registered. */
	public Item resolve()
	{
		return item == null ? null : Item.func_111206_d(item);
	}

	/**
	 * A map entry needs no item id; any other entry needs a registered item.
	 */
	public boolean isValid()
	{
		return this.map != null || this.resolve() != null;
	}

	/** Whether the given stack is the thing this entry wants to buy (trade-in acceptance). */
	public boolean matches(ItemStack stack)
	{
		if (stack.func_190926_b()) return false;
		if (this.map != null) return stack.func_77973_b() == Items.field_151098_aY;

		Item expected = this.resolve();
		if (expected == null) return false;
		// A plain book entry accepts an enchanted book only when this entry enchants; the meta
		// check below is then skipped.
		if (expected == Items.field_151122_aG && stack.func_77973_b() == Items.field_151134_bR)
		{
			// an enchanted book trade-in is accepted when the villager is told to enchant
			return this.enchanted || (this.enchantments != null && !this.enchantments.isEmpty());
		}
		return stack.func_77973_b() == expected && stack.func_77960_j() == this.meta;
	}

	/** Logs a warning for every id or NBT string that won't do anything. Misspellings would otherwise fail silently. */
	public void warnProblems(String source)
	{
		if (this.enchantments != null)
		{
			for (String id : this.enchantments)
			{
				if (id != null && !isAll(id) && Enchantment.func_180305_b(normalize(id)) == null)
				{
					FutureTradingMod.logger.warn("  Unknown enchantment \"{}\" for {} in {}", id, this.item, source);
				}
			}
		}
		if (this.potion != null)
		{
			for (String id : this.potion)
			{
				if (id != null && !isAll(id)
						&& !PotionType.field_185176_a.func_148741_d(new ResourceLocation(normalize(id))))
				{
					FutureTradingMod.logger.warn("  Unknown potion \"{}\" for {} in {}", id, this.item, source);
				}
			}
		}
		if (this.nbt != null)
		{
			try
			{
				JsonToNBT.func_180713_a(this.nbt);
			}
			catch (NBTException ex)
			{
				FutureTradingMod.logger.warn("  Invalid NBT for {} in {}: {}", this.item, source, ex.getMessage());
			}
		}
	}

	/** Builds one of the stacks, with the random parts rolled. */
	public ItemStack createStack(IMerchant merchant, Random rand)
	{
		if (this.map != null) return this.createTreasureMap(merchant, rand);

		Item expected = this.resolve();

		if (expected == null)
		{
			FutureTradingMod.logger.warn("Unknown item: " + this.item + ", using EMPTY");
			return ItemStack.field_190927_a;
		}

		// With maxCount 5 and count 2, nextInt(4) gives 0 to 3, so the amount is 2 to 5; a zero or
		// negative count still yields a stack of one.
		int amount = this.maxCount > this.count ? this.count + rand.nextInt(this.maxCount - this.count + 1) : this.count;
		ItemStack stack = new ItemStack(expected, Math.max(1, amount), this.meta);

		if (this.nbt != null)
		{
			try
			{
				stack.func_77982_d(JsonToNBT.func_180713_a(this.nbt));
			}
			catch (NBTException ignored) {}
		}
		PotionType brewed = this.pickPotion(rand);
		if (brewed != null)
		{
			PotionUtils.func_185188_a(stack, brewed);
		}
		if (this.dyed && expected instanceof ItemArmor
				&& ((ItemArmor) expected).func_82812_d() == ItemArmor.ArmorMaterial.LEATHER)
		{
			((ItemArmor) expected).func_82813_b(stack, randomDyeMix(rand));
		}
		// Enchanting comes last so it works on the stack that already holds its NBT, potion and
		// dye colour.
		Enchantment enchantment = this.pickEnchantment(stack, rand);
		if (enchantment != null)
		{
			// A picked enchantment returns at once, so "enchanted" is ignored whenever a listed
			// enchantment fits.
			return applyEnchantment(stack, enchantment, this.pickLevel(enchantment, rand));
		}
		if (this.enchanted)
		{
			// The enchanting level is 5 plus nextInt(15), so 5 to 19; this only runs when no
			// listed enchantment could be picked.
			stack = EnchantmentHelper.func_77504_a(rand, stack, 5 + rand.nextInt(15), false);
		}
		return stack;
	}

	/** One of the configured enchantments that fit the item, or null. */
	private Enchantment pickEnchantment(ItemStack stack, Random rand)
	{
		if (this.enchantments == null || this.enchantments.isEmpty()) return null;

		boolean isBook = stack.func_77973_b() == Items.field_151122_aG
				|| stack.func_77973_b() == Items.field_151134_bR;
		// A LinkedHashSet drops duplicates, so an id listed twice or also covered by "all" is not
		// weighted higher, and the pick order stays stable.
		Set<Enchantment> pool = new LinkedHashSet<>();

		for (String name : this.enchantments)
		{
			if (name == null) continue;

			if (isAll(name))
			{
				for (Enchantment candidate : Enchantment.field_185264_b)
				{
					// Books take every enchantment, since canApply would reject them; other items
					// keep only what fits.
					if (isBook || candidate.func_92089_a(stack))
					{
						pool.add(candidate);
					}
				}
			}
			else
			{
				Enchantment candidate = Enchantment.func_180305_b(normalize(name));
				if (candidate != null) pool.add(candidate);
			}
		}
		if (pool.isEmpty()) return null;

		List<Enchantment> list = new ArrayList<>(pool);
		return list.get(rand.nextInt(list.size()));
	}

	private int pickLevel(Enchantment enchantment, Random rand)
	{
		int low = 1;
		int high = enchantment.func_77325_b();

		if (this.enchantLevel != null && this.enchantLevel.length > 0)
		{
			// Both ends are clamped to 1..max level and high never drops below low; with {2, 9} on
			// a max-level-5 enchantment the roll is 2 to 5.
			low = Math.max(1, Math.min(this.enchantLevel[0], high));
			high = Math.max(low, Math.min(this.enchantLevel.length > 1 ? this.enchantLevel[1] : this.enchantLevel[0], high));
		}
		return low + rand.nextInt(high - low + 1);
	}

	private static ItemStack applyEnchantment(ItemStack stack, Enchantment enchantment, int level)
	{
		EnchantmentData data = new EnchantmentData(enchantment, level);

		if (stack.func_77973_b() == Items.field_151122_aG)
		{
			ItemStack book = ItemEnchantedBook.func_92111_a(data);
			book.func_190920_e(stack.func_190916_E());
			return book;
		}
		if (stack.func_77973_b() == Items.field_151134_bR)
		{
			ItemEnchantedBook.func_92115_a(stack, data);
			return stack;
		}
		stack.func_77966_a(enchantment, level);
		return stack;
	}

	/** One of the configured potions, or null. */
	private PotionType pickPotion(Random rand)
	{
		if (this.potion == null || this.potion.isEmpty()) return null;

		Set<PotionType> pool = new LinkedHashSet<>();

		for (String name : this.potion)
		{
			if (name == null) continue;

			if (isAll(name))
			{
				for (PotionType candidate : PotionType.field_185176_a)
				{
					ResourceLocation key = PotionType.field_185176_a.func_177774_c(candidate);
					// Registered potions with no name, and the base brews in BASE_POTIONS, are
					// never picked by "all".
					if (key != null && !BASE_POTIONS.contains(key.toString()))
					{
						pool.add(candidate);
					}
				}
			}
			else
			{
				ResourceLocation key = new ResourceLocation(normalize(name));
				if (PotionType.field_185176_a.func_148741_d(key))
				{
					pool.add(PotionType.field_185176_a.func_82594_a(key));
				}
			}
		}
		if (pool.isEmpty()) return null;

		List<PotionType> list = new ArrayList<>(pool);
		return list.get(rand.nextInt(list.size()));
	}

	/** An RGB value made of one to three random dye colours. */
	private static int randomDyeMix(Random rand)
	{
		EnumDyeColor[] dyes = EnumDyeColor.values();
		int parts = 1 + rand.nextInt(3);
		int r = 0;
		int g = 0;
		int b = 0;

		for (int i = 0; i < parts; i++)
		{
			int rgb = dyes[rand.nextInt(dyes.length)].func_193350_e();
			r += (rgb >> 16) & 0xFF;
			g += (rgb >> 8) & 0xFF;
			b += rgb & 0xFF;
		}
		// Channels are averaged after summing; three dyes with red 240, 30 and 0 give (240+30+0)/3
		// = 90.
		return ((r / parts) << 16) | ((g / parts) << 8) | (b / parts);
	}

	/** Points a map at the nearest structure of {@link #map}. */
	private ItemStack createTreasureMap(IMerchant merchant, Random rand)
	{
		// Without a merchant or world no structure can be searched, so the trade yields an empty
		// stack.
		if (merchant == null || merchant.func_190670_t_() == null)
		{
			return ItemStack.field_190927_a;
		}

		World world = merchant.func_190670_t_();
		// The search starts at the merchant's position, and true skips structures that already
		// exist.
		BlockPos target = world.func_190528_a(this.map, merchant.func_190671_u_(), true);
		if (target == null)
		{
			FutureTradingMod.logger.debug("No structure \"{}\" found for a treasure map trade", this.map);
			return ItemStack.field_190927_a;
		}
		ItemStack stack = ItemMap.func_190906_a(world, target.func_177958_n(), target.func_177952_p(),
				(byte) 2, true, true);
		// Renders the terrain into the map before the target marker is added.
		ItemMap.func_190905_a(world, stack);
		MapData.func_191094_a(stack, target, "+", this.mapIconType());
		stack.func_190924_f("filled_map." + this.map.toLowerCase(Locale.ROOT));
		return stack;
	}

	private MapDecoration.Type mapIconType()
	{
		if (this.mapIcon != null)
		{
			try
			{
				return MapDecoration.Type.valueOf(this.mapIcon.trim().toUpperCase(Locale.ROOT));
			}
			catch (IllegalArgumentException ignored) {}
		}
		String structure = this.map.toLowerCase(Locale.ROOT);
		if (structure.equals("monument")) return MapDecoration.Type.MONUMENT;
		if (structure.equals("mansion")) return MapDecoration.Type.MANSION;
		// Any structure other than monument or mansion gets the red X marker.
		return MapDecoration.Type.TARGET_X;
	}

	private static boolean isAll(String s)
	{
		// Case and surrounding spaces are ignored, so " ALL " counts as well.
		return ALL.equalsIgnoreCase(s.trim());
	}

	private static String normalize(String s)
	{
		return s.trim().toLowerCase(Locale.ROOT);
	}

	@Override
	public String toString()
	{
		if (this.map != null) return "map:" + this.map;

		String amount = this.maxCount > this.count ? this.count + "-" + this.maxCount : String.valueOf(this.count);
		String extra = "";

		if (this.enchantments != null && !this.enchantments.isEmpty())
		{
			extra += " enchantments=" + this.enchantments;
		}
		else if (this.enchanted)
		{
			extra += " enchanted";
		}
		if (this.potion != null && !this.potion.isEmpty())
		{
			extra += " potion=" + this.potion;
		}
		if (this.dyed) extra += " dyed";

		return this.item + (this.meta != 0 ? ":" + this.meta : "") + " x" + amount
				+ (extra.isEmpty() ? "" : " (" + extra.trim() + ")");
	}
}
