// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

/**
 * Holds only long values.
 */
public class CompoundTag extends HashMap<String, Long> {
    public boolean m_128441_(String key) { return containsKey(key); }

    public void m_128473_(String key) { remove(key); }
}
