// Stand-in for Minecraft 1.12.2: the client's loaded language entries.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.text.translation.LanguageMap;

public class Locale {
    private Map<String, String> field_135032_a = new HashMap<>();

    /** loadLocaleDataFiles: en_us, then the given language over it. */
    public void load(String languageCode) {
        this.field_135032_a.clear();
        this.field_135032_a.putAll(LanguageMap.loadLanguage("en_us"));
        this.field_135032_a.putAll(LanguageMap.loadLanguage(languageCode));
    }

    public Map<String, String> entries() { return this.field_135032_a; }

    /** formatMessage: the key itself when it has no entry. */
    public String func_135023_a(String key, Object[] args) {
        return LanguageMap.format(this.field_135032_a.getOrDefault(key, key), args);
    }
}
