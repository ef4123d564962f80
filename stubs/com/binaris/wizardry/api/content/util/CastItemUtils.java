// Wizardry stand-in: a continuous spell pays its cost every 20 ticks.
package com.binaris.wizardry.api.content.util;

import com.binaris.wizardry.api.content.spell.*;

public interface CastItemUtils {
    static int calcCastCost(Spell spell, float modifiers) { return Math.round(spell.getCost() * modifiers); }

    static int getDistributedCastCost(int totalCost, int castingTicks) { return castingTicks % 20 == 0 ? totalCost : 0; }

    static int getAccumulatedCastCost(Spell spell, int castingTicks, int totalCost) { return totalCost * castingTicks / 20; }
}
