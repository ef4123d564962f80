// Wizardry stand-in: modifiers scale the spell's cost.
package com.binaris.wizardry.api.content.spell.internal;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public record PlayerCastContext(Player caster, Level world, float modifiers, int castingTicks) {
}
