// Stand-in for Minecraft's Language: en_us translations, the game's few and each mod's assets/MODID/lang/en_us.json.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static final Map<String, String> GAME = Map.of("gui.done", "Done", "options.generic_value", "%s: %s");
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        reset();
    }

    public static Language m_128107_() {
        return INSTANCE;
    }

    /** getOrDefault: the key itself when there is no translation. */
    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }

    /** Host side: back to the game's own translations. */
    public void reset() {
        entries.clear();
        entries.putAll(GAME);
    }

    /** Host side: adds the translations of one lang file; null adds nothing. */
    public void load(URL json) {
        if (json == null) {
            return;
        }
        try (InputStreamReader in = new InputStreamReader(json.openStream(), StandardCharsets.UTF_8)) {
            entries.putAll(new Gson().<Map<String, String>>fromJson(in, new TypeToken<Map<String, String>>() { }.getType()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
