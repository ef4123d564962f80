// Wizardry stand-in.
package com.binaris.wizardry.api.content.spell;

public record SpellTier(int getLevel) {
}
