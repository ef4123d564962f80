// Wizardry stand-in.
package com.binaris.wizardry.setup.registries;

import java.util.*;

import net.minecraft.world.damagesource.*;

public interface EBDamageSources {
    static boolean isMagic(DamageSource source) { return Set.of("magic", "indirectMagic").contains(source.getMsgId()); }
}
