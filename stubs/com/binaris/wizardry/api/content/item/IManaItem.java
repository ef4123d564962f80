// Wizardry stand-in.
package com.binaris.wizardry.api.content.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface IManaItem {
    void consumeMana(ItemStack stack, int amount, LivingEntity entity);
}
