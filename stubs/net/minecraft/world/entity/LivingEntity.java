// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity {
    public final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Level level;

    public LivingEntity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /**
     * Replaces any existing instance; Minecraft merges, keeping the stronger amplifier or longer
     * duration.
     */
    public void m_7292_(MobEffectInstance instance) { effects.put(instance.getEffect(), instance); }

    public ItemStack m_21120_(InteractionHand hand) { return hands.get(hand); }

    public void m_6672_(InteractionHand hand) { }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { }
}
