package com.example.futuretrading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import net.minecraft.entity.IMerchant;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public class ProfessionData {
    public String professionId;
    public String displayName;           // fallback after the language file
    public Map<String, String> displayNames; // names per language code, e.g. ru_ru
    public String item;
    public String texture;
    public String zombieTexture;
    public int pick = 0;
    public List<TradeData> trades;

    /** Language-map key of the profession name: entity.Villager.futuretrading.&lt;id&gt;. */
    public String nameKey() {
        return "entity.Villager.futuretrading." + professionId;
    }

    /**
     * Name for UI text, friendlier than the profession id.
     * Resolution: display-names map by language code (ru_ru entry matches
     * ru_ru, then ru for ru_by), then the language-file value, then the
     * displayName fallback, then the id.
     */
    public String localizedName(String languageCode, String fromLangFile) {
        // Language code matching ignores case, so "RU_RU" in the map matches the client code
        // ru_ru.
        if (displayNames != null && languageCode != null) {
            String code = languageCode.toLowerCase(Locale.ROOT);
            String match = lookupName(code);
            // Only a code with an underscore after at least one character falls back to its
            // prefix, e.g. ru_by tries ru.
            if (match == null && code.indexOf('_') > 0) {
                match = lookupName(code.substring(0, code.indexOf('_')));
            }
            if (match != null) return match;
        }
        // An empty language-file value counts as missing and falls through to displayName.
        if (fromLangFile != null && !fromLangFile.isEmpty()) return fromLangFile;
        if (displayName != null && !displayName.isEmpty()) return displayName;
        return professionId;
    }

    /**
     * Entries with a null key or a null or empty value are skipped. If two keys differ only in
     * case, whichever the map iterates first wins.
     */
    private String lookupName(String lowerCode) {
        for (Map.Entry<String, String> entry : displayNames.entrySet()) {
            if (entry.getKey() != null
                    && entry.getKey().toLowerCase(Locale.ROOT).equals(lowerCode)
                    && entry.getValue() != null && !entry.getValue().isEmpty()) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** All levels declared by the profession's valid trades, ascending. */
    public TreeSet<Integer> levels() {
        TreeSet<Integer> result = new TreeSet<>();
        // Invalid trades add no level, so a level with only invalid trades gets no pool.
        if (trades != null) for (TradeData trade : trades) {
            if (trade.isValid()) result.add(trade.level);
        }
        return result;
    }

    public List<TradeData> tradesAt(int level) {
        List<TradeData> result = new ArrayList<>();
        if (trades != null) for (TradeData trade : trades) {
            if (trade.level == level && trade.isValid()) result.add(trade);
        }
        return result;
    }

    /** XP granted for the trade at `level` matching `recipe`, or null if no
     * such trade declares xp. */
    public Integer tradeXp(int level, MerchantRecipe recipe) {
        for (TradeData trade : tradesAt(level)) {
            // Only the first matching trade that has xp counts; a matching trade without xp is
            // passed over, not taken as 0.
            if (trade.xp != null && trade.matches(recipe)) return trade.xp;
        }
        return null;
    }

    /** How many of this level's trades the villager is offered; 0 or less =
     * all of them. The level's own `pick` setting wins over the profession's. */
    public int pickAt(int level) {
        // The largest pick among the level's trades is used, e.g. picks 0, 2 and 3 give 3. A
        // negative profession pick counts as 0.
        int result = 0;
        for (TradeData trade : tradesAt(level)) result = Math.max(result, trade.pick);
        if (result > 0) return result;
        return Math.max(0, pick);
    }

    /** Adds this level's (possibly randomly picked) trades to the villager's
     * recipe list. */
    public void addRecipes(IMerchant merchant, int level, MerchantRecipeList recipeList, Random random) {
        List<TradeData> candidates = tradesAt(level);
        int count = pickAt(level);
        // A pick of at least the number of candidates offers all of them, unshuffled.
        if (count > 0 && count < candidates.size()) {
            List<Integer> indices = new ArrayList<>();
            for (int i = 0; i < candidates.size(); i++) indices.add(i);
            Collections.shuffle(indices, random);
            // Shuffling indices instead of trades lets the chosen ones be sorted back into JSON
            // order. For example, 5 trades with pick 2 might choose indices 3 and 1, and those are
            // then offered in the order 1, 3.
            List<Integer> chosen = new ArrayList<>(indices.subList(0, count));
            Collections.sort(chosen); // keep the JSON order
            List<TradeData> picked = new ArrayList<>();
            for (int index : chosen) picked.add(candidates.get(index));
            candidates = picked;
        }
        for (TradeData trade : candidates) {
            MerchantRecipe recipe = trade.createRecipe(merchant, random);
            // A trade that yields no recipe is dropped, so the list can end up shorter than the
            // pick count.
            if (recipe != null) recipeList.add(recipe);
        }
    }
}
