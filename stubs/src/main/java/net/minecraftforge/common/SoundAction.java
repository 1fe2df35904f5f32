// Stand-in for Forge's net.minecraftforge.common.SoundAction: a named sound slot of a fluid type.
package net.minecraftforge.common;

public record SoundAction(String name) {
    public static SoundAction get(String name) { return new SoundAction(name); }
}
