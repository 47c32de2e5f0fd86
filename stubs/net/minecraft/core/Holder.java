// Stand-in for Minecraft 1.21: a reference to a registered value.
package net.minecraft.core;

public record Holder<T>(T value) {
}
