// XAT stand-in: each player's mana pool of 1000, full when first asked for.
package xzeroair.trinkets.capabilities.magic;

import java.util.*;

import net.minecraft.world.entity.player.*;

public class MagicStats {
    private static final Map<Player, MagicStats> POOLS = new HashMap<>();
    private static final int CAPACITY = 1000;
    private int mana = CAPACITY;

    public static MagicStats get(Player player) { return POOLS.computeIfAbsent(player, key -> new MagicStats()); }

    public int getMana() { return mana; }

    public boolean needMana() { return mana < CAPACITY; }

    public void addMana(int amount) { mana = Math.min(CAPACITY, mana + amount); }

    public boolean canSpendMana(int amount) { return mana >= amount; }

    public void spendMana(int amount) { mana = Math.max(0, mana - amount); }
}
