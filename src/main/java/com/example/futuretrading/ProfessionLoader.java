/*
 * Loads the fixed list of bundled profession JSON files from the classpath with Gson and keeps
 * them in a static list in array order. A file that is missing, fails to parse, or has no
 * professionId is logged and skipped, so the rest still load. A blank displayName is filled from
 * the id. getProfessions is how the apply handler, the registry and the name injector all read
 * this shared list.
 */
package com.example.futuretrading;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProfessionLoader {
    /** Built-in professions shipped with the mod: assets/futuretrading/professions/. */
    private static final String[] PROFESSIONS = {
            "armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman",
            "fletcher", "leatherworker", "librarian", "mason", "shepherd",
            "toolsmith", "weaponsmith"
    };
    /**
     * Only loadProfessions fills this list, and nothing clears it, so calling loadProfessions
     * twice appends every profession a second time.
     */
    private static final List<ProfessionData> professions = new ArrayList<>();
    private static final Gson GSON = new Gson();

    public static void loadProfessions() {
        for (String id : PROFESSIONS) {
            String path = "/assets/futuretrading/professions/" + id + ".json";
            try (InputStream stream = ProfessionLoader.class.getResourceAsStream(path)) {
                if (stream == null) {
                    FutureTradingMod.logger.error("Built-in profession file is missing: {}", path);
                    continue;
                }
                ProfessionData data = GSON.fromJson(
                        new InputStreamReader(stream, StandardCharsets.UTF_8),
                        ProfessionData.class);
                if (data == null || data.professionId == null) {
                    FutureTradingMod.logger.error("Built-in profession file is invalid: {}", path);
                    continue;
                }
                // After this step a loaded entry always has a non-empty displayName, so
                // localizedName's fallback to the bare id is reached only for entries built
                // elsewhere.
                if (data.displayName == null || data.displayName.isEmpty()) {
                    data.displayName = data.professionId;
                }
                professions.add(data);
                FutureTradingMod.logger.debug("Loaded built-in profession {} ({} trades)",
                        data.professionId, data.trades == null ? 0 : data.trades.size());
            } catch (IOException | RuntimeException e) {
                FutureTradingMod.logger.error("Failed to load built-in profession " + id, e);
            }
        }
    }

    public static List<ProfessionData> getProfessions() {
        // This is a read-only view, not a copy, so professions added by a later load show up
        // through views already handed out.
        return Collections.unmodifiableList(professions);
    }
}
