/*
 * Checks how ProfessionData parsed from JSON becomes trades. LevelTradePool turns one level's
 * entries into recipes. The data's own methods give its levels, picks, per-trade XP and localized
 * names. The last test walks every bundled profession the mod registers and fills each of its five
 * career levels from its pools. Structure positions are placed in the test world so that map
 * trades have targets.
 */
package com.example.futuretrading;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

import com.google.gson.Gson;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class ProfessionTest extends GameTestBase {
    /**
     * Gson reads these unquoted names and single-quoted strings. Each entry exercises one trade
     * feature, and the level-6 entry names an item that does not exist.
     */
    private static final String JSON = "{professionId:'test',pick:-1,trades:["
        + "{level:1,buy:{item:'wheat',count:2,maxCount:5},sell:{item:'emerald',nbt:'{a:{b:1}}'},maxUses:0},"
        + "{level:1,buy:{item:'emerald'},sell:{item:'iron_sword',enchantments:['minecraft:sharpness'],enchantLevel:[9]}},"
        + "{level:2,pick:1,buy:{item:'emerald'},sell:{item:'stick'},xp:4},"
        + "{level:2,buy:{item:'emerald'},sell:{item:'stick',count:2},xp:6},"
        + "{level:3,buy:{item:'emerald'},buy2:{item:'book'},sell:{item:'book',enchantments:['mending']},priceByEnchantLevel:true},"
        + "{level:4,buy:{item:'emerald'},sell:{item:'tipped_arrow',potion:['swiftness']}},"
        + "{level:4,buy:{item:'emerald'},sell:{item:'leather_boots',dyed:true}},"
        + "{level:5,buy:{item:'emerald'},sell:{map:'monument'}},"
        + "{level:6,buy:{item:'no_such_item'},sell:{item:'emerald'}}]}";

    private final ProfessionData data = new Gson().fromJson(JSON, ProfessionData.class);

    private MerchantRecipeList recipesAt(int level) {
        MerchantRecipeList list = new MerchantRecipeList();
        // Each call draws fresh random values, so two recipesAt calls for one level can give
        // different counts and prices.
        new LevelTradePool(data, level).func_190888_a(villager, list, new Random());
        return list;
    }

    @Test
    public void levelPoolsTurnJsonTradesIntoRecipes() {
        // Two monument positions are listed. The map check below expects its marker at the second,
        // (500, -300), not the first.
        server.world.structures.put("monument", Arrays.asList(new BlockPos(900, 60, 0), new BlockPos(500, 60, -300)));
        MerchantRecipe ranged = recipesAt(1).get(0);
        int count = ranged.func_77394_a().func_190916_E();
        assertTrue(count >= 2 && count <= 5);
        assertEquals(1, ranged.func_180280_f());
        assertEquals(1, ranged.func_77397_d().func_77978_p().func_74775_l("a").func_74762_e("b"));
        ItemStack sword = recipesAt(1).get(1).func_77397_d();
        // The JSON asks for enchantment level 9, and the sword comes out with sharpness 5.
        assertEquals(5, (int) EnchantmentHelper.func_82781_a(sword).get(Enchantment.func_180305_b("sharpness")));
        // Level 2 has two entries, but its pick of 1 keeps only one recipe.
        assertEquals(1, recipesAt(2).size());
        MerchantRecipe book = recipesAt(3).get(0);
        assertEquals("minecraft:enchanted_book", book.func_77397_d().func_77973_b().toString());
        int price = book.func_77394_a().func_190916_E();
        assertTrue("treasure doubles 5..19", price >= 10 && price <= 38 && price % 2 == 0);
        MerchantRecipeList level4 = recipesAt(4);
        assertEquals("minecraft:swiftness", level4.get(0).func_77397_d().func_77978_p().func_74779_i("Potion"));
        assertTrue(level4.get(1).func_77397_d().func_77978_p().func_74775_l("display").func_74764_b("color"));
        ItemStack map = recipesAt(5).get(0).func_77397_d();
        NBTTagCompound marker = map.func_77978_p().func_150295_c("Decorations", 10).func_150305_b(0);
        assertEquals(500, marker.func_74762_e("x"));
        assertEquals(-300, marker.func_74762_e("z"));
        assertEquals("filled_map.monument", map.func_77978_p().func_74775_l("display").func_74779_i("LocName"));
    }

    @Test
    public void invalidTradesPicksAndXpFollowTheirRules() {
        // Level 6 is missing because its only trade names an unknown item.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5)), data.levels());
        assertEquals(1, data.pickAt(2));
        assertEquals(0, data.pickAt(1));
        MerchantRecipe twoSticks = new MerchantRecipe(stack("emerald", 1), stack("stick", 2));
        // For this two-stick recipe at level 2 the value returned is 4, the xp of the first stick
        // entry. At level 1 nothing matches, giving null.
        assertEquals(Integer.valueOf(4), data.tradeXp(2, twoSticks));
        assertNull(data.tradeXp(1, twoSticks));
        server.world.structures.clear();
        assertTrue("no structure, no map trade", recipesAt(5).isEmpty());
    }

    @Test
    public void namesComeFromTheLanguageCodeThenTheLangFileThenDisplayName() {
        data.displayNames = new HashMap<>();
        data.displayNames.put("DE_DE", "Tester");
        data.displayNames.put("fr", "Testeur");
        // Keys match regardless of case: DE_DE serves de_de.
        assertEquals("Tester", data.localizedName("de_de", "lang"));
        // fr_ca has no entry of its own, so the entry for its language part fr is used.
        assertEquals("Testeur", data.localizedName("fr_ca", "lang"));
        assertEquals("lang", data.localizedName("en_us", "lang"));
        // With no entry, the lang-file text is used. When that text is empty, the professionId is
        // used instead.
        assertEquals("test", data.localizedName("en_us", ""));
    }

    @Test
    public void thirteenBundledProfessionsRegisterWithTradesOnEveryLevel() {
        server.world.structures.put("monument", Arrays.asList(new BlockPos(0, 0, 0)));
        server.world.structures.put("mansion", Arrays.asList(new BlockPos(0, 0, 0)));
        Set<String> items = new HashSet<>();
        for (ProfessionData profession : ProfessionLoader.getProfessions()) {
            VillagerRegistry.VillagerProfession registered = ProfessionRegistry.REGISTERED_PROFESSIONS.get(profession.professionId);
            assertSame(profession, ProfessionRegistry.dataFor(registered));
            items.add(profession.item);
            for (TradeData trade : profession.trades) assertTrue(trade.toString(), trade.isValid());
            // getTrades counts from 0, so levels 0 to 4 are career levels 1 to 5.
            for (int level = 0; level < 5; level++) {
                MerchantRecipeList list = new MerchantRecipeList();
                for (EntityVillager.ITradeList pool : registered.getCareer(0).getTrades(level)) {
                    pool.func_190888_a(villager, list, new Random());
                }
                assertFalse(profession.professionId + " " + level, list.isEmpty());
            }
        }
        // Thirteen distinct items means no two bundled professions share their profession item.
        assertEquals(13, items.size());
    }
}
