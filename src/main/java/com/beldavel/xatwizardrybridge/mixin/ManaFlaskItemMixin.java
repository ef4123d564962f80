/*
 * Changes the Wizardry mana flask so that drinking it refills XAT mana in MagicStats rather than
 * Wizardry mana. use starts using the item only when needMana holds, and finishUsingItem then adds
 * mana, applies mana weakness and uses up the flask. FlaskValues maps each flask size to the
 * values shared by the restore step and the tooltip. Each injection sets a result or cancels at
 * HEAD, so the original method bodies never run.
 */
package com.beldavel.xatwizardrybridge.mixin;

import com.binaris.wizardry.content.item.ManaFlaskItem;
import com.binaris.wizardry.setup.registries.EBSounds;
import com.beldavel.xatwizardrybridge.ModEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xzeroair.trinkets.capabilities.magic.MagicStats;

@Mixin(ManaFlaskItem.class)
public abstract class ManaFlaskItemMixin {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void xatwizardrybridge$startDrinking(
            Level world,
            Player player,
            InteractionHand hand,
            CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir
    ) {
        ItemStack stack = player.m_21120_(hand);

        // With no MagicStats, or no mana missing, the flask is not put into use and the m_19100_
        // result is returned.
        MagicStats stats = MagicStats.get(player);
        if (stats != null && stats.needMana()) {
            player.m_6672_(hand);
            cir.setReturnValue(InteractionResultHolder.m_19096_(stack));
        } else {
            cir.setReturnValue(InteractionResultHolder.m_19100_(stack));
        }
    }

    @Inject(method = "finishUsingItem", at = @At("HEAD"), cancellable = true)
    private void xatwizardrybridge$restoreXatMana(
            ItemStack stack,
            Level world,
            LivingEntity entity,
            CallbackInfoReturnable<ItemStack> cir
    ) {
        // A user that is not a player gets the stack back unchanged, with nothing restored or
        // consumed.
        if (!(entity instanceof Player player)) {
            cir.setReturnValue(stack);
            return;
        }

        if (!world.f_46443_) {
            MagicStats stats = MagicStats.get(player);
            // needMana is checked again here, so a player who no longer needs mana keeps the flask
            // and gets no weakness.
            if (stats != null && stats.needMana()) {
                FlaskValues values = FlaskValues.of((ManaFlaskItem) (Object) this);
                stats.addMana(values.mana());

                // ManaWeaknessHandler turns this effect into lower magic damage. A large flask
                // gives amplifier 1 for 600 ticks, which is a damage factor of 0.49.
                player.m_7292_(new MobEffectInstance(
                        ModEffects.MANA_WEAKNESS.get(),
                        values.weaknessDuration(),
                        values.weaknessAmplifier(),
                        false,
                        true,
                        true
                ));

                player.m_5496_(EBSounds.ITEM_MANA_FLASK_USE.get(), 1F, 1F);
                player.m_5496_(EBSounds.ITEM_MANA_FLASK_RECHARGE.get(), 0.7F, 1.1F);

                // The stack shrinks by one only when the f_35937_ flag of the player's m_150110_()
                // is unset.
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }

                player.m_36335_().m_41524_((ManaFlaskItem) (Object) this, 20);
            }
        }

        // The stack itself is returned in every case, shrunk or not, in place of the original
        // method's result.
        cir.setReturnValue(stack);
    }

    @Inject(method = "getUseAnimation", at = @At("HEAD"), cancellable = true)
    private void xatwizardrybridge$useDrinkAnimation(ItemStack stack, CallbackInfoReturnable<UseAnim> cir) {
        cir.setReturnValue(UseAnim.DRINK);
    }

    @Inject(method = "appendHoverText", at = @At("HEAD"), cancellable = true)
    private void xatwizardrybridge$replaceTooltip(
            ItemStack stack,
            Level level,
            List<Component> tooltip,
            TooltipFlag flag,
            CallbackInfo ci
    ) {
        FlaskValues values = FlaskValues.of((ManaFlaskItem) (Object) this);
        tooltip.add(
                Component.m_237110_(
                        "tooltip.xatwizardrybridge.mana_flask.restore",
                        values.mana()
                ).m_130940_(ChatFormatting.AQUA)
        );
        // Amplifier plus one gives the level shown, and ticks divided by 20 give seconds: the
        // medium flask shows level 2 for 10 seconds and the large flask level 2 for 30.
        tooltip.add(
                Component.m_237110_(
                        "tooltip.xatwizardrybridge.mana_flask.weakness",
                        values.weaknessAmplifier() + 1,
                        values.weaknessDuration() / 20
                ).m_130940_(ChatFormatting.RED)
        );
        // Cancelling drops the original tooltip lines, so only these two remain.
        ci.cancel();
    }

    private record FlaskValues(int mana, int weaknessDuration, int weaknessAmplifier) {
        private static FlaskValues of(ManaFlaskItem flask) {
            // An exhaustive switch expression on the enum, so each size value needs a case here or
            // the code will not compile.
            return switch (flask.size) {
                case SMALL -> new FlaskValues(20, 200, 0);
                case MEDIUM -> new FlaskValues(100, 200, 1);
                case LARGE -> new FlaskValues(500, 600, 1);
            };
        }
    }
}
