// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.*;

public class ItemStack {
    private int count;
    private CompoundTag tag;

    /**
     * Ignores the item; only the count is kept.
     */
    public ItemStack(Item item, int count) { this.count = count; }

    public int getCount() { return count; }

    public void m_41774_(int amount) { count -= amount; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }
}
