// Stand-in for the game's net.minecraft.client.resources.model.ModelManager: nothing is drawn, so it has no members.
package net.minecraft.client.resources.model;

public class ModelManager {}
