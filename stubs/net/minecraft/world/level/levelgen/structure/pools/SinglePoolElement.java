// Stand-in for Minecraft 1.21: a piece made of one structure file.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class SinglePoolElement extends StructurePoolElement {
    private final ResourceLocation template;

    private SinglePoolElement(ResourceLocation template) {
        this.template = template;
    }

    public static Function<StructureTemplatePool.Projection, SinglePoolElement> legacy(String id, Holder<StructureProcessorList> processors) {
        // The processors and projection are dropped here, while Minecraft's element keeps both.
        return projection -> new SinglePoolElement(ResourceLocation.parse(id));
    }

    @Override
    public String toString() {
        return "Single[" + template + "]";
    }
}
