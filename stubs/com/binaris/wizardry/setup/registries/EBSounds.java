// Wizardry stand-in.
package com.binaris.wizardry.setup.registries;

import net.minecraft.sounds.*;
import net.minecraftforge.registries.*;

public interface EBSounds {
    RegistryObject<SoundEvent> ITEM_MANA_FLASK_USE = ForgeRegistries.SOUND_EVENTS.register("use", new SoundEvent());
    RegistryObject<SoundEvent> ITEM_MANA_FLASK_RECHARGE =
            ForgeRegistries.SOUND_EVENTS.register("recharge", new SoundEvent());
}
