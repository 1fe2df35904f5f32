// Stand-in for the game's net.minecraft.world.level.StructureManager: handed to generation, nothing in it is called.
package net.minecraft.world.level;

public class StructureManager {}
