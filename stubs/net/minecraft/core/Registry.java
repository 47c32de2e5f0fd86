// Stand-in for Minecraft 1.21: values by id, in the order they were registered.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * A repeated id silently replaces its value here, whereas Minecraft's registries reject a
     * duplicate key.
     */
    public void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    public Holder<T> getHolderOrThrow(ResourceKey<T> entryKey) {
        return new Holder<>(Objects.requireNonNull(get(entryKey.location()), () -> "Missing key " + entryKey.location()));
    }

    public Set<ResourceLocation> keySet() {
        return entries.keySet();
    }

    @Override
    public Iterator<T> iterator() {
        return entries.values().iterator();
    }
}
