/*
 * Holds the deferred register for this mod's mob effects, with mana weakness as its single entry.
 * The register must be attached to the mod event bus, as the mod constructor does, before
 * MANA_WEAKNESS.get() can resolve.
 */
package com.beldavel.xatwizardrybridge;

import com.beldavel.xatwizardrybridge.effect.ManaWeaknessEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(
            ForgeRegistries.MOB_EFFECTS,
            XATWizardryManaBridge.MOD_ID
    );

    public static final RegistryObject<MobEffect> MANA_WEAKNESS = EFFECTS.register(
            "mana_weakness",
            ManaWeaknessEffect::new
    );

    private ModEffects() {
    }
}
