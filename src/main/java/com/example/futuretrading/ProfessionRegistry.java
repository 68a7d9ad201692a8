/*
 * When the Forge villager-profession registry event fires, this creates one profession per loaded
 * ProfessionData under the futuretrading domain and registers it. Texture paths come from the JSON
 * or default to paths built from the id. Each profession gets a career named futuretrading.<id>
 * and one LevelTradePool per declared level. Two maps record the results: by raw id for the apply
 * handler, and by profession object back to its data for dataFor. isCustomProfession tells these
 * professions apart by the namespace of their registry name.
 */
package com.example.futuretrading;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

@Mod.EventBusSubscriber(modid = "futuretrading")
public class ProfessionRegistry {
    /**
     * The key is the bare professionId from the JSON, such as mason, not the full
     * futuretrading:mason location.
     */
    public static final Map<String, VillagerRegistry.VillagerProfession> REGISTERED_PROFESSIONS = new HashMap<>();
    private static final Map<VillagerRegistry.VillagerProfession, ProfessionData> DATA_BY_PROFESSION = new HashMap<>();

    @SubscribeEvent
    public static void registerProfessions(RegistryEvent.Register<VillagerRegistry.VillagerProfession> event) {
        FutureTradingMod.logger.info("Registering professions...");
        int count = 0;
        for (ProfessionData data : ProfessionLoader.getProfessions()) {
            // Используем ResourceLocation
            ResourceLocation profId = new ResourceLocation("futuretrading", data.professionId);
            // Текстуры: используем указанные или дефолтные
            String texturePath = data.texture != null ? data.texture
                    : "futuretrading:textures/entity/villager/" + data.professionId + ".png";
            // Example: id mason with no zombieTexture gives
            // futuretrading:textures/entity/zombie_villager/mason.png.
            String zombieTexture = data.zombieTexture != null ? data.zombieTexture
                    : "futuretrading:textures/entity/zombie_villager/" + data.professionId + ".png";

            FutureTradingMod.logger.info("Creating profession: {} with texture: {}", profId, texturePath);

            // Создаём профессию с текстурами
            VillagerRegistry.VillagerProfession profession = new VillagerRegistry.VillagerProfession(
                    profId.toString(), texturePath, zombieTexture);
            event.getRegistry().register(profession);
            // These maps are filled only after register returns, so a profession whose
            // registration throws is never recorded.
            REGISTERED_PROFESSIONS.put(data.professionId, profession);
            DATA_BY_PROFESSION.put(profession, data);

            // Создаём карьеру
            String careerName = "futuretrading." + data.professionId;
            VillagerRegistry.VillagerCareer career = new VillagerRegistry.VillagerCareer(profession, careerName);

            // Добавляем сделки
            if (data.trades != null) {
                for (TradeData trade : data.trades) {
                    // This loop only logs and checks trades. Invalid ones are dropped again by
                    // levels() and tradesAt, so they never reach a pool.
                    if (!trade.isValid()) {
                        FutureTradingMod.logger.warn("  Skipping invalid trade ({}) in profession {}",
                                trade, data.professionId);
                        continue;
                    }
                    FutureTradingMod.logger.info("  Added trade: {}", trade);
                    trade.buy.warnProblems("profession " + data.professionId);
                    if (trade.buy2 != null) trade.buy2.warnProblems("profession " + data.professionId);
                    trade.sell.warnProblems("profession " + data.professionId);
                }

                // One pool for the whole level; the pool handles the level's
                // <pick> trade count.
                for (int level : data.levels()) {
                    // Levels {1, 2, 3} lead to three addTrade calls, each with a one-element
                    // array. The pool, not the career, handles the level's pick count.
                    career.addTrade(level, new EntityVillager.ITradeList[]{ new LevelTradePool(data, level) });
                    // This is logged only when the level limits its trades. For example, a pick of
                    // 2 with 5 valid trades logs 2 out of 5.
                    int picked = data.pickAt(level);
                    if (picked > 0) {
                        FutureTradingMod.logger.info("  Level {}: villager gets {} random trade(s) out of {}",
                                level, picked, data.tradesAt(level).size());
                    }
                }
            }
            FutureTradingMod.logger.info("Registered profession: {} with {} trades",
                    data.professionId, data.trades == null ? 0 : data.trades.size());
            count++;
        }
        // The count covers every loaded profession, including ones with no trades.
        FutureTradingMod.logger.info("Profession registration complete. Registered: " + count);
    }

    public static ProfessionData dataFor(VillagerRegistry.VillagerProfession profession) {
        // A null profession, or one not created here, returns null.
        return profession == null ? null : DATA_BY_PROFESSION.get(profession);
    }

    public static boolean isCustomProfession(VillagerRegistry.VillagerProfession profession) {
        // This is true only when the registry name exists and its func_110624_b part equals
        // futuretrading.
        return profession != null && profession.getRegistryName() != null
                && "futuretrading".equals(profession.getRegistryName().func_110624_b());
    }
}
