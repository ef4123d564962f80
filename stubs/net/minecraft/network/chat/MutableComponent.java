// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;

public record MutableComponent(String key, List<Object> args, ChatFormatting style) implements Component {
    public MutableComponent m_130940_(ChatFormatting formatting) {
        // Copies; Minecraft mutates in place.
        return new MutableComponent(key, args, formatting);
    }
}
