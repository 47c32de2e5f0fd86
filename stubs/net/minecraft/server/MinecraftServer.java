// Stand-in for Minecraft 1.21.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;

public record MinecraftServer(RegistryAccess.Frozen registryAccess) {
}
