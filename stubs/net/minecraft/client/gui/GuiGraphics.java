// Minecraft stand-in: records each sprite drawn, with the alpha it was drawn at.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.renderer.texture.*;

public class GuiGraphics {
    public final List<List<Object>> blits = new ArrayList<>();
    public float alpha = 1F;

    public void m_280159_(int x, int y, int z, int width, int height, TextureAtlasSprite sprite) {
        blits.add(List.of(x, y, width, height, sprite, alpha));
    }

    public void m_280246_(float red, float green, float blue, float alpha) { this.alpha = alpha; }
}
