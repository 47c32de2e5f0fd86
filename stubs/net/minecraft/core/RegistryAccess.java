// Stand-in for Minecraft 1.21.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public record Frozen(List<Registry<?>> registries) {
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<E>> key) {
            return registries.stream().filter(registry -> registry.key().equals(key)).map(registry -> (Registry<E>) registry).findFirst();
        }
    }
}
