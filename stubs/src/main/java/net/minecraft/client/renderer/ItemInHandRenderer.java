// Stand-in for the game's net.minecraft.client.renderer.ItemInHandRenderer: nothing is drawn, so it has no members.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {}
