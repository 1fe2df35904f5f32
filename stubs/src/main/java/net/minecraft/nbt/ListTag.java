// Stand-in for the game's net.minecraft.nbt.ListTag: only what the mod and the stand-in call.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public ListTag() {}

    public byte m_7264_() { return type; }

    private void check(Tag tag) {
        if (tag.m_7060_() == 0) throw new UnsupportedOperationException("Cannot add an end tag to a list");
        if (type == 0) type = tag.m_7060_();
        else if (type != tag.m_7060_()) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
    }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }

    /**
     * Resetting the type when the list holds one entry lets set swap in a tag of another type. The
     * game keeps the type and throws instead.
     */
    @Override public Tag set(int i, Tag tag) {
        if (list.size() == 1) type = 0;
        check(tag);
        return list.set(i, tag);
    }

    @Override public void add(int i, Tag tag) { check(tag); list.add(i, tag); }

    @Override public Tag remove(int i) {
        Tag old = list.remove(i);
        if (list.isEmpty()) type = 0;
        return old;
    }

    public String m_128778_(int i) {
        if (i < 0 || i >= list.size()) return "";
        Tag t = list.get(i);
        return t.m_7060_() == 8 ? t.m_7916_() : t.toString();
    }

    public CompoundTag m_128728_(int i) {
        if (i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c) return c;
        return new CompoundTag();
    }

    @Override public byte m_7060_() { return 9; }

    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) b.append(',');
            b.append(list.get(i));
        }
        return b.append(']').toString();
    }
}
