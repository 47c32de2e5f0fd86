// Stand-in for Minecraft 1.21: keeps the particles and dropped items put into it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class Level {
    public final List<Particle> particles = new ArrayList<>();
    public final List<ItemStack> droppedItems = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /**
     * The particle is kept on either side and its speed is dropped, while Minecraft's server level
     * ignores particles added this way.
     */
    public void addParticle(ParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(type, new Vec3(x, y, z)));
    }

    public record Particle(ParticleTypes type, Vec3 position) {
    }
}
