// Wizardry stand-in.
package com.binaris.wizardry.api.content.spell;

public record Spell(int getCost, SpellTier getTier, boolean isInstantCast) {
}
