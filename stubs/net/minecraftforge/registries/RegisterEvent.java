// Stand-in for Forge 1.21: fired on the mod bus once for each registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;

public record RegisterEvent(Registry<?> registry) {
}
