// Stand-in for the game's net.minecraft.locale.Language: the loaded en_us texts, by key.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();

    public static Language m_128107_() { return INSTANCE; }

    public void putAll(Map<String, String> added) { texts.putAll(added); }
    public boolean m_6722_(String key) { return texts.containsKey(key); }
    public String m_6834_(String key) { return texts.getOrDefault(key, key); }
}
