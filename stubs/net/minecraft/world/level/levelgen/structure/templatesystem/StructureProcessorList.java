// Stand-in for Minecraft 1.21: no processors here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureProcessorList {
}
