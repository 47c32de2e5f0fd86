// Stand-in for Minecraft 1.21: weighted pieces; templates holds each piece as often as its weight.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

public class StructureTemplatePool {
    private final List<Pair<StructurePoolElement, Integer>> rawTemplates;
    private final ObjectArrayList<StructurePoolElement> templates = new ObjectArrayList<>();

    /**
     * This takes no fallback pool, unlike Minecraft's constructor.
     */
    public StructureTemplatePool(List<Pair<StructurePoolElement, Integer>> rawTemplates) {
        this.rawTemplates = List.copyOf(rawTemplates);
        for (Pair<StructurePoolElement, Integer> pair : rawTemplates) {
            for (int i = 0; i < pair.getSecond(); i++) {
                templates.add(pair.getFirst());
            }
        }
    }

    public enum Projection {
        RIGID
    }
}
