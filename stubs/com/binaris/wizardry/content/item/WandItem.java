// Wizardry stand-in: the wand's own mana is its capacity less the "Damage" tag.
package com.binaris.wizardry.content.item;

import com.binaris.wizardry.api.content.item.*;
import com.binaris.wizardry.api.content.spell.*;
import com.binaris.wizardry.api.content.spell.internal.*;
import com.binaris.wizardry.api.content.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class WandItem extends Item implements IManaItem {
    private SpellTier tier;

    public WandItem(SpellTier tier) { this.tier = tier; }

    public boolean canCastRequirements(ItemStack stack, Spell spell, PlayerCastContext ctx) {
        return getMana(stack) >= CastItemUtils.calcCastCost(spell, ctx.modifiers());
    }

    public int getManaCapacity(ItemStack stack) { return 250 * (tier.getLevel() + 1); }

    public int getMana(ItemStack stack) {
        return getManaCapacity(stack) - stack.getOrCreateTag().getOrDefault("Damage", 0L).intValue();
    }

    public void setMana(ItemStack stack, int mana) { setCustomDamage(stack, getManaCapacity(stack) - mana); }

    public void setCustomDamage(ItemStack stack, int damage) { stack.getOrCreateTag().put("Damage", (long) damage); }

    public int getCustomMaxDamage(ItemStack stack) { return getManaCapacity(stack); }

    @Override
    public void consumeMana(ItemStack stack, int amount, LivingEntity entity) {
        setMana(stack, Math.max(0, getMana(stack) - amount));
    }
}
