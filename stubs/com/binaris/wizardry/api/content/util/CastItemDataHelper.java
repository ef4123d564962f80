// Wizardry stand-in: a cooldown is the game time that the stack's "CooldownEnd" tag holds.
package com.binaris.wizardry.api.content.util;

import net.minecraft.world.item.*;

public interface CastItemDataHelper {
    static long getCurrentCooldown(ItemStack stack, long gameTime) {
        return Math.max(0, stack.getOrCreateTag().getOrDefault("CooldownEnd", gameTime) - gameTime);
    }
}
