// Stand-in for Minecraft 1.12.2: client text translated through the current locale.
package net.minecraft.client.resources;

public class I18n {
    private static Locale field_135054_a;

    /** setLocale */
    static void func_135051_a(Locale locale) {
        field_135054_a = locale;
    }

    public static String func_135052_a(String key, Object... args) {
        // Gives the key back when no locale is set; the game would throw.
        return field_135054_a == null ? key : field_135054_a.func_135023_a(key, args);
    }
}
