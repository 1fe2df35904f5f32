// Stand-in for Forge's net.minecraftforge.common.SoundActions: only what the mod calls.
package net.minecraftforge.common;

public final class SoundActions {
    private SoundActions() {}

    public static final SoundAction BUCKET_FILL = SoundAction.get("bucket_fill");
    public static final SoundAction BUCKET_EMPTY = SoundAction.get("bucket_empty");
}
