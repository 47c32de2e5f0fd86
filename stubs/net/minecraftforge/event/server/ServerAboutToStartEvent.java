// Stand-in for Forge 1.21.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public record ServerAboutToStartEvent(MinecraftServer getServer) {
}
