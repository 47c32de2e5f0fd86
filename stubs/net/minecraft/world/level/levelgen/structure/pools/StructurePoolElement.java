// Stand-in for Minecraft 1.21: a piece in a template pool.
package net.minecraft.world.level.levelgen.structure.pools;

public abstract class StructurePoolElement {
}
