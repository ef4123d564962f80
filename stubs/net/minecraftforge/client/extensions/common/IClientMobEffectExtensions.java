// Forge stand-in.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.world.effect.*;

/**
 * Abstract here; Forge defaults both to false.
 */
public interface IClientMobEffectExtensions {
    boolean renderInventoryIcon(MobEffectInstance effect, EffectRenderingInventoryScreen<?> screen, GuiGraphics graphics,
            int x, int y, int z);

    boolean renderGuiIcon(MobEffectInstance effect, Gui gui, GuiGraphics graphics, int x, int y, float z,
            float alpha);
}
