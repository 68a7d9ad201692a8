// Stand-in for Forge 1.12.2: villager professions and their careers, with the one vanilla profession of the stand-in.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraftforge.registries.IForgeRegistry;

public class VillagerRegistry {
    /** The registered professions by name, vanilla first. */
    public static final Map<ResourceLocation, VillagerProfession> PROFESSIONS = new LinkedHashMap<>();
    public static final IForgeRegistry<VillagerProfession> REGISTRY = p -> PROFESSIONS.put(p.getRegistryName(), p);
    /** The vanilla farmer: one career with a few trades on each of its 4 levels. */
    public static final VillagerProfession FARMER = new VillagerProfession("minecraft:farmer",
        "minecraft:textures/entity/villager/farmer.png", "minecraft:textures/entity/zombie_villager/zombie_farmer.png");

    static {
        // Only the farmer career, with fixed counts; vanilla's farmer profession also has
        // fisherman, shepherd and fletcher careers and random trade counts.
        new VillagerCareer(FARMER, "farmer")
            .addTrade(1, trade("wheat", 20, "emerald", 1), trade("emerald", 1, "bread", 4))
            .addTrade(2, trade("potato", 18, "emerald", 1), trade("emerald", 1, "pumpkin_pie", 2))
            .addTrade(3, trade("melon", 16, "emerald", 1), trade("emerald", 1, "apple", 5))
            .addTrade(4, trade("emerald", 1, "cookie", 7), trade("emerald", 1, "cake", 1));
        REGISTRY.register(FARMER);
    }

    private static EntityVillager.ITradeList trade(String buy, int buyCount, String sell, int sellCount) {
        return (merchant, recipes, random) -> recipes.add(new MerchantRecipe(
            new ItemStack(Item.func_111206_d(buy), buyCount), new ItemStack(Item.func_111206_d(sell), sellCount)));
    }

    public static class VillagerProfession {
        private final ResourceLocation name;
        private final String texture;
        private final String zombieTexture;
        private final List<VillagerCareer> careers = new ArrayList<>();

        public VillagerProfession(String name, String texture, String zombieTexture) {
            this.name = new ResourceLocation(name);
            this.texture = texture;
            this.zombieTexture = zombieTexture;
        }

        public ResourceLocation getRegistryName() { return this.name; }

        /** The career with that id, else the first. */
        public VillagerCareer getCareer(int id) {
            return id >= 0 && id < this.careers.size() ? this.careers.get(id) : this.careers.get(0);
        }

        @Override
        public String toString() { return this.name + " (" + this.texture + ", " + this.zombieTexture + ")"; }
    }

    public static class VillagerCareer {
        private final String name;
        private final List<List<EntityVillager.ITradeList>> trades = new ArrayList<>();

        /** The career joins its profession. */
        public VillagerCareer(VillagerProfession parent, String name) {
            this.name = name;
            parent.careers.add(this);
        }

        public String getName() { return this.name; }

        /** Adds trades to a career level, 1 for the first. */
        public VillagerCareer addTrade(int level, EntityVillager.ITradeList... trades) {
            while (this.trades.size() < level) this.trades.add(new ArrayList<>());
            this.trades.get(level - 1).addAll(Arrays.asList(trades));
            return this;
        }

        /** The trades of a level counted from 0 (career level 1 is 0), null past the last level. */
        public List<EntityVillager.ITradeList> getTrades(int level) {
            return level >= 0 && level < this.trades.size() ? this.trades.get(level) : null;
        }
    }
}
