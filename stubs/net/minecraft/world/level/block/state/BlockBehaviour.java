// Stand-in for Minecraft 1.21: the settings a block is built with.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        public boolean canOcclude = true;

        public static Properties of() {
            return new Properties();
        }

        public Properties noCollission() {
            this.canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        /**
         * This is ignored here, while Minecraft marks the block as randomly ticking.
         */
        public Properties randomTicks() {
            return this;
        }
    }
}
