/*
 * Moves Wizardry wands onto the XAT mana pool: cast checks and mana spending go through
 * MagicStats, with costs converted by BridgeConfig.toXatMana. The wand's own mana has no effect:
 * getMana always reports full capacity, and setMana and setCustomDamage are cancelled. Every hook
 * first removes the stack's "Damage" tag, so any internal mana already stored there is discarded.
 */
package com.beldavel.xatwizardrybridge.mixin;

import com.binaris.wizardry.api.content.item.IManaItem;
import com.binaris.wizardry.api.content.spell.Spell;
import com.binaris.wizardry.api.content.spell.SpellTier;
import com.binaris.wizardry.api.content.spell.internal.PlayerCastContext;
import com.binaris.wizardry.api.content.util.CastItemDataHelper;
import com.binaris.wizardry.api.content.util.CastItemUtils;
import com.binaris.wizardry.content.item.WandItem;
import com.beldavel.xatwizardrybridge.BridgeConfig;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xzeroair.trinkets.capabilities.magic.MagicStats;

@Mixin(value = WandItem.class, remap = false)
public abstract class WandItemMixin implements IManaItem {
    @Shadow
    private SpellTier tier;

    @Inject(method = "canCastRequirements", at = @At("HEAD"), cancellable = true)
    private void xatwizardrybridge$checkXatMana(
            ItemStack stack,
            Spell spell,
            PlayerCastContext ctx,
            CallbackInfoReturnable<Boolean> cir
    ) {
        xatwizardrybridge$clearInternalManaDamage(stack);

        Player player = ctx.caster();
        // The spell's tier level must not exceed the wand's, and the stack's cooldown must be 0
        // unless m_7500_ holds for the caster. Failing either check denies the cast before mana is
        // looked at.
        boolean enoughTier = spell.getTier().getLevel() <= this.tier.getLevel();
        boolean offCooldown = CastItemDataHelper.getCurrentCooldown(stack, ctx.world().m_46467_()) == 0
                || player.m_7500_();
        if (!enoughTier || !offCooldown) {
            cir.setReturnValue(false);
            return;
        }

        // A Wizardry cost of 50 at the default ratio of 7 asks MagicStats whether 7 XAT mana can
        // be spent; a player with no stats cannot cast.
        int xatMana = BridgeConfig.toXatMana(xatwizardrybridge$getRequiredWizardryMana(spell, ctx));
        MagicStats stats = MagicStats.get(player);
        boolean canCast = stats != null && stats.canSpendMana(xatMana);

        cir.setReturnValue(canCast);
    }

    @Override
    public void consumeMana(ItemStack stack, int amount, LivingEntity entityLiving) {
        xatwizardrybridge$clearInternalManaDamage(stack);

        // Mana is spent only when the level's f_46443_ flag is unset and the entity is a player,
        // with the cost converted the same way as in the cast check.
        if (entityLiving.m_9236_().f_46443_ || !(entityLiving instanceof Player player)) {
            return;
        }

        MagicStats stats = MagicStats.get(player);
        if (stats != null) {
            stats.spendMana(BridgeConfig.toXatMana(amount));
        }
    }

    @Inject(method = "getMana", at = @At("HEAD"), cancellable = true)
    private void xatwizardrybridge$reportFullMana(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        xatwizardrybridge$clearInternalManaDamage(stack);
        // Returns the capacity in place of the stored mana, so the wand always reads as full.
        cir.setReturnValue(((WandItem) (Object) this).getManaCapacity(stack));
    }

    @Inject(method = "setMana", at = @At("HEAD"), cancellable = true)
    private void xatwizardrybridge$ignoreInternalManaWrites(ItemStack stack, int amount, CallbackInfo ci) {
        xatwizardrybridge$clearInternalManaDamage(stack);
        ci.cancel();
    }

    @Inject(method = "setCustomDamage", at = @At("HEAD"), cancellable = true)
    private void xatwizardrybridge$keepDamageAtZero(ItemStack stack, int amount, CallbackInfo ci) {
        xatwizardrybridge$clearInternalManaDamage(stack);
        ci.cancel();
    }

    /**
     * Not cancellable: the tag is cleared, and the original method still runs and returns its own
     * value.
     */
    @Inject(method = "getCustomMaxDamage", at = @At("HEAD"))
    private void xatwizardrybridge$cleanLegacyManaBeforeRendering(
            ItemStack stack,
            CallbackInfoReturnable<Integer> cir
    ) {
        xatwizardrybridge$clearInternalManaDamage(stack);
    }

    @Unique
    private static int xatwizardrybridge$getRequiredWizardryMana(Spell spell, PlayerCastContext ctx) {
        // An instant spell needs its whole cost at once. A continuous spell needs the larger of
        // this tick's installment and the cost built up over castingTicks, which is clamped to at
        // least 0.
        int totalCost = CastItemUtils.calcCastCost(spell, ctx.modifiers());
        if (spell.isInstantCast()) {
            return totalCost;
        }

        int age = Math.max(0, ctx.castingTicks());
        int currentInstallment = CastItemUtils.getDistributedCastCost(totalCost, age);
        int accumulatedCost = CastItemUtils.getAccumulatedCastCost(spell, age, totalCost);
        return Math.max(currentInstallment, accumulatedCost);
    }

    @Unique
    private static void xatwizardrybridge$clearInternalManaDamage(ItemStack stack) {
        // Removes the "Damage" entry from m_41783_() when one is present; a stack with no tag is
        // left untouched.
        if (stack.m_41783_() != null && stack.m_41783_().m_128441_("Damage")) {
            stack.m_41783_().m_128473_("Damage");
        }
    }
}
