// Stand-in for the game's net.minecraft.network.chat.MutableComponent: literal text or a translation key, with its formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting format) { formats.add(format); return this; }
    public List<ChatFormatting> formats() { return formats; }

    public boolean isTranslatable() { return translatable; }
    /** The translation key of a translatable component, the text of a literal one. */
    public String key() { return text; }

    /** A translatable component shows its text from the loaded language, or its key when none has it. */
    @Override public String getString() { return translatable ? net.minecraft.locale.Language.m_128107_().m_6834_(text) : text; }

    @Override public boolean equals(Object o) { return o instanceof MutableComponent c && c.text.equals(text) && c.translatable == translatable; }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public String toString() { return getString(); }
}
