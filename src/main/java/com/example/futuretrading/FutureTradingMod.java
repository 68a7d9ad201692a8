/*
 * Sets up the mod through Forge's two loading events. In preInit, it stores the mod logger, checks
 * whether Custom Villagers is loaded, initializes the leveling network and loads the built-in
 * professions, then logs how many were loaded. In init, it registers the profession name injector,
 * but only on the client side.
 */
package com.example.futuretrading;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(modid = FutureTradingMod.MODID, name = FutureTradingMod.NAME, version = FutureTradingMod.VERSION)
public class FutureTradingMod
{
    public static final String MODID = "futuretrading";
    public static final String NAME = "Future Trading";
    public static final String VERSION = "1.0.0";

    private static final String CUSTOM_VILLAGERS_MODID = "customvillager";

    public static Logger logger;

    /**
     * True when Custom Villagers is installed. This mod then registers its
     * professions only; levelling and the trade window are left to Custom
     * Villagers.
     */
    public static boolean yieldsToCustomVillagers;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        logger = event.getModLog();
        // The flag is decided before the network and professions are initialized, so it already
        // holds its final value when they run.
        yieldsToCustomVillagers = Loader.isModLoaded(CUSTOM_VILLAGERS_MODID);
        if (yieldsToCustomVillagers)
        {
            logger.warn("Custom Villagers is installed: Future Trading registers its professions only, "
                      + "levelling and the trade window are left to Custom Villagers");
        }
        LevelingNetwork.init();
        ProfessionLoader.loadProfessions();
        // This must come after loadProfessions, or the count would not include the loaded
        // professions.
        logger.info("Future Trading loaded {} built-in professions", ProfessionLoader.getProfessions().size());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        // On a dedicated server, no injector is registered.
        if (event.getSide().isClient())
        {
            ProfessionNameInjector.register();
        }
    }
}
