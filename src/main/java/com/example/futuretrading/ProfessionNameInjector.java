/*
 * Writes each loaded profession's name into two client language tables reached by reflection: the
 * properties map of I18n's locale and LanguageMap's language list. Both use ProfessionData.nameKey
 * as the key. register adds an instance as a resource reload listener and injects once right away,
 * and every reload calls inject again. The name comes from localizedName for the current language
 * code, with en_us used when no current language is set.
 */
package com.example.futuretrading;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.resources.Language;
import net.minecraft.client.resources.Locale;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Puts each bundled profession's name from its own JSON into the client
 * language tables (I18n locale and LanguageMap) under the profession's
 * name key.
 */
@SideOnly(Side.CLIENT)
public final class ProfessionNameInjector implements IResourceManagerReloadListener {

    /**
     * Each Field is looked up once, when the class is loaded, under either of two candidate names.
     */
    private static final Field I18N_LOCALE =
            VillagerAccess.findField(I18n.class, "i18nLocale", "field_135054_a");
    private static final Field LOCALE_PROPERTIES =
            VillagerAccess.findField(Locale.class, "properties", "field_135032_a");
    private static final Field LANGUAGE_MAP_INSTANCE =
            VillagerAccess.findField(LanguageMap.class, "instance", "field_74817_a");
    private static final Field LANGUAGE_LIST =
            VillagerAccess.findField(LanguageMap.class, "languageList", "field_74816_c");
    private static final Field LAST_UPDATE_TIME =
            VillagerAccess.findField(LanguageMap.class, "lastUpdateTimeInMilliseconds", "field_150511_e");

    private ProfessionNameInjector() {
    }

    /** Call once client-side: registers the resource reload listener and
     * inserts the names right away. */
    static void register() {
        // The listener is added only when the resource manager supports reload listeners, but the
        // first inject below runs either way.
        IResourceManager manager = Minecraft.func_71410_x().func_110442_L();
        if (manager instanceof IReloadableResourceManager) {
            ((IReloadableResourceManager) manager).func_110542_a(new ProfessionNameInjector());
        }
        inject();
    }

    /** Re-insert the names after every resource reload. */
    @Override
    public void func_110549_a(IResourceManager resourceManager) {
        inject();
    }

    /**
     * Only IllegalAccessException and ClassCastException are caught and logged here. Any other
     * failure propagates to the caller.
     */
    private static void inject() {
        try {
            @SuppressWarnings("unchecked")
            Map<String, String> locale = (Map<String, String>)
                    LOCALE_PROPERTIES.get(I18N_LOCALE.get(null));
            LanguageMap languageMapInstance = (LanguageMap) LANGUAGE_MAP_INSTANCE.get(null);
            @SuppressWarnings("unchecked")
            Map<String, String> languageMap = (Map<String, String>) LANGUAGE_LIST.get(languageMapInstance);

            Language current =
                    Minecraft.func_71410_x().func_135016_M().func_135041_c();
            String language = current == null ? "en_us" : current.func_135034_a();

            for (ProfessionData data : ProfessionLoader.getProfessions()) {
                String key = data.nameKey();
                // The value already in the locale map for this key is passed as the language-file
                // fallback. After one injection that value is the injected name itself, which
                // localizedName then returns unless a displayNames entry matches.
                String name = data.localizedName(language, locale.get(key));
                locale.put(key, name);
                languageMap.put(key, name);
            }
            // Mark the language map as freshly updated.
            LAST_UPDATE_TIME.setLong(languageMapInstance, System.currentTimeMillis());
        } catch (IllegalAccessException | ClassCastException e) {
            FutureTradingMod.logger.error("Could not inject profession names into the language map", e);
        }
    }
}
