// Wizardry stand-in: a plain item's bodies, which the mixin replaces.
package com.binaris.wizardry.content.item;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ManaFlaskItem extends Item {
    public final Size size;

    public ManaFlaskItem(Size size) { this.size = size; }

    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) { return stack; }

    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }

    public enum Size { SMALL, MEDIUM, LARGE }
}
