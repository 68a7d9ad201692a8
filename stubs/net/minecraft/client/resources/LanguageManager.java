// Stand-in for Minecraft 1.12.2: the client's language; on a reload it loads it into I18n and the language map.
package net.minecraft.client.resources;

import net.minecraft.util.text.translation.LanguageMap;

public class LanguageManager implements IResourceManagerReloadListener {
    private Language currentLanguage = new Language("en_us");

    public Language func_135041_c() { return this.currentLanguage; }

    /** setCurrentLanguage: applies at the next resource reload. */
    public void func_135045_a(Language language) { this.currentLanguage = language; }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
        Locale locale = new Locale();
        locale.load(this.currentLanguage.func_135034_a());
        I18n.func_135051_a(locale);
        LanguageMap.func_135063_a(locale.entries());
    }
}
