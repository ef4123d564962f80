// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;

public interface ForgeRegistries {
    ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>();
    ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
}
