// Minecraft stand-in: the kind of damage, the entity that hit and the one responsible.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(String getMsgId, LivingEntity m_7640_, LivingEntity m_7639_) {
}
