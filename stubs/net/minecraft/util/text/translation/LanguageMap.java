// Stand-in for Minecraft 1.12.2: the language table that server-side text is translated through.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

public class LanguageMap {
    private static LanguageMap field_74817_a;
    private final Map<String, String> field_74816_c = new HashMap<>();
    private long field_150511_e;

    /** getInstance: made on first use with en_us, from the loaded mods' language files. */
    public static synchronized LanguageMap func_74808_a() {
        if (field_74817_a == null) {
            field_74817_a = new LanguageMap();
            field_74817_a.field_74816_c.putAll(loadLanguage("en_us"));
        }
        return field_74817_a;
    }

    /** replaceWith: the client's language takes the table's place. */
    public static synchronized void func_135063_a(Map<String, String> entries) {
        LanguageMap map = func_74808_a();
        map.field_74816_c.clear();
        map.field_74816_c.putAll(entries);
        map.field_150511_e = System.currentTimeMillis();
    }

    /** translateKeyFormat: the key itself when it has no entry. */
    public synchronized String func_74803_a(String key, Object... args) {
        return format(this.field_74816_c.getOrDefault(key, key), args);
    }

    /** The entry's text formatted with the arguments, as both language tables do. */
    public static String format(String text, Object[] args) {
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    /** The entries of assets/minecraft and assets/<modid> lang/<code>.lang on the classpath. */
    public static Map<String, String> loadLanguage(String code) {
        Map<String, String> entries = new HashMap<>();
        for (String domain : Loader.instance().getDomains()) {
            try (InputStream stream = LanguageMap.class.getResourceAsStream("/assets/" + domain + "/lang/" + code + ".lang")) {
                if (stream == null) continue;
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    int split = line.indexOf('=');
                    // Values are kept as written, while the real table also rewrites %d and %f
                    // placeholders to %s.
                    if (!line.startsWith("#") && split > 0) entries.put(line.substring(0, split), line.substring(split + 1));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return entries;
    }
}
