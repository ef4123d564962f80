/*
 * Defines the harmful mana weakness effect with a purple tint. On the client it draws its icon
 * from the sprite that the texture lookup returns for MobEffects.f_19613_, not from a texture of
 * its own. The inventory renderer and the HUD renderer both fetch that sprite on every draw and
 * return true, so Forge skips drawing the default icon.
 */
package com.beldavel.xatwizardrybridge.effect;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

public final class ManaWeaknessEffect extends MobEffect {
    /**
     * Packed RGB colour handed to MobEffect as the effect's colour.
     */
    private static final int COLOR = 0x6B3FA0;

    public ManaWeaknessEffect() {
        super(MobEffectCategory.HARMFUL, COLOR);
    }

    @Override
    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
        consumer.accept(new IClientMobEffectExtensions() {
            private TextureAtlasSprite weaknessSprite() {
                return Minecraft.m_91087_()
                        .m_91306_()
                        .m_118732_(MobEffects.f_19613_);
            }

            @Override
            public boolean renderInventoryIcon(
                    MobEffectInstance effect,
                    EffectRenderingInventoryScreen<?> screen,
                    GuiGraphics guiGraphics,
                    int x,
                    int y,
                    int blitOffset
            ) {
                // Drawn at 18 by 18 pixels, moved 7 pixels down inside the inventory entry.
                guiGraphics.m_280159_(x, y + 7, blitOffset, 18, 18, this.weaknessSprite());
                return true;
            }

            @Override
            public boolean renderGuiIcon(
                    MobEffectInstance effect,
                    Gui gui,
                    GuiGraphics guiGraphics,
                    int x,
                    int y,
                    float z,
                    float alpha
            ) {
                // The alpha applies only to this sprite. The colour is set back to all ones
                // afterwards so that later HUD draws are not faded.
                guiGraphics.m_280246_(1F, 1F, 1F, alpha);
                guiGraphics.m_280159_(x + 3, y + 3, (int) z, 18, 18, this.weaknessSprite());
                guiGraphics.m_280246_(1F, 1F, 1F, 1F);
                return true;
            }
        });
    }
}
