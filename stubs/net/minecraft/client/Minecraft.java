// Minecraft stand-in.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.effect.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    public MobEffectTextureManager m_91306_() { return mobEffectTextures; }

    public static final class MobEffectTextureManager extends HashMap<MobEffect, TextureAtlasSprite> {
        public TextureAtlasSprite m_118732_(MobEffect effect) {
            // A blank sprite made on first request, not from the atlas.
            return computeIfAbsent(effect, key -> new TextureAtlasSprite());
        }
    }
}
