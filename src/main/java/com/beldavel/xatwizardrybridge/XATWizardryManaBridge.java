/*
 * Mod entry point: its constructor attaches the effect register to the mod event bus and registers
 * BridgeConfig.SPEC as a server config stored in xatwizardrybridge-server.toml.
 */
package com.beldavel.xatwizardrybridge;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(XATWizardryManaBridge.MOD_ID)
public final class XATWizardryManaBridge {
    public static final String MOD_ID = "xatwizardrybridge";

    public XATWizardryManaBridge() {
        ModEffects.EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, BridgeConfig.SPEC, "xatwizardrybridge-server.toml");
    }
}
