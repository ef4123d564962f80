// Minecraft stand-in.
package net.minecraft.world.level;

public class Level {
    public final boolean f_46443_;
    private final long gameTime;

    public Level(boolean clientSide, long gameTime) {
        this.f_46443_ = clientSide;
        this.gameTime = gameTime;
    }

    /**
     * Fixed at construction here; Minecraft's game time advances as the world ticks.
     */
    public long m_46467_() { return gameTime; }
}
