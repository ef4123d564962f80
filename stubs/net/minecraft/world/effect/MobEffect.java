// Minecraft stand-in.
package net.minecraft.world.effect;

import java.util.function.*;

import net.minecraftforge.client.extensions.common.*;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private IClientMobEffectExtensions renderer;

    public MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
        // Runs on every side here; Forge asks only on the client.
        initializeClient(extensions -> renderer = extensions);
    }

    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) { }

    public MobEffectCategory getCategory() { return category; }

    public int getColor() { return color; }

    public IClientMobEffectExtensions getEffectRendererInternal() { return renderer; }
}
