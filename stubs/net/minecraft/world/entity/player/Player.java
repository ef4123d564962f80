// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level, boolean creative) {
        super(level);
        abilities.f_35937_ = creative;
    }

    public Abilities m_150110_() { return abilities; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public boolean m_7500_() { return abilities.f_35937_; }

    public static final class Abilities {
        public boolean f_35937_;
    }

    public static final class ItemCooldowns {
        /**
         * Records nothing; Minecraft's cooldowns would block the item for these ticks.
         */
        public void m_41524_(Item item, int ticks) { }
    }
}
