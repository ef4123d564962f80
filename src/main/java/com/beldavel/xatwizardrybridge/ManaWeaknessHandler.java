/*
 * Reduces magic damage dealt by a player who has the mana weakness effect, multiplying it by 0.7
 * once per effect level. It listens at the lowest priority on the Forge bus, so it changes the
 * amount after listeners of higher priority have run.
 */
package com.beldavel.xatwizardrybridge;

import com.binaris.wizardry.setup.registries.EBDamageSources;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = XATWizardryManaBridge.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ManaWeaknessHandler {
    private static final double DAMAGE_MULTIPLIER_PER_LEVEL = 0.70D;

    private ManaWeaknessHandler() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void reduceOutgoingMagicDamage(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().f_46443_
                || !EBDamageSources.isMagic(event.getSource())) {
            return;
        }

        // The player comes from the source's m_7639_() first and otherwise from m_7640_(); damage
        // with no player behind it is left alone.
        Player player = event.getSource().m_7639_() instanceof Player source
                ? source
                : event.getSource().m_7640_() instanceof Player direct ? direct : null;
        if (player == null) {
            return;
        }

        MobEffectInstance weakness = player.m_21124_(ModEffects.MANA_WEAKNESS.get());
        if (weakness == null) {
            return;
        }

        // Amplifier 0 gives level 1 and a factor of 0.7; amplifier 1 gives level 2 and a factor of
        // 0.49, so 10 damage becomes 4.9.
        int level = weakness.m_19564_() + 1;
        float multiplier = (float) Math.pow(DAMAGE_MULTIPLIER_PER_LEVEL, level);
        event.setAmount(event.getAmount() * multiplier);
    }
}
