// Forge stand-in.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.*;

public record ModConfig(ModConfig.Type getType, ForgeConfigSpec getSpec, String getFileName) {
    /**
     * Only SERVER here, while Forge also has COMMON and CLIENT.
     */
    public enum Type { SERVER }
}
