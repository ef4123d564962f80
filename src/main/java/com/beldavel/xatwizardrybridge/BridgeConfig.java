/*
 * Holds the server setting for how many Wizardry mana points equal one XAT mana point, and uses it
 * to turn Wizardry spell costs into XAT mana. The one-argument toXatMana reads the live config
 * value and passes it to the two-argument form.
 */
package com.beldavel.xatwizardrybridge;

import net.minecraftforge.common.ForgeConfigSpec;

public final class BridgeConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.DoubleValue WIZARDRY_MANA_PER_XAT_MANA;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("manaConversion");
        WIZARDRY_MANA_PER_XAT_MANA = builder
                .comment(
                        "How many points of Electroblob's Wizardry mana equal one point of XAT mana.",
                        "The converted cost is rounded to the nearest whole number.",
                        "Any positive spell cost always consumes at least one XAT mana."
                )
                .defineInRange("wizardryManaPerXatMana", 7.0D, 0.001D, 1_000_000.0D);
        builder.pop();
        SPEC = builder.build();
    }

    private BridgeConfig() {
    }

    public static int toXatMana(int wizardryMana) {
        return toXatMana(wizardryMana, WIZARDRY_MANA_PER_XAT_MANA.get());
    }

    static int toXatMana(int wizardryMana, double wizardryManaPerXatMana) {
        if (wizardryMana <= 0) {
            return 0;
        }

        // A NaN, infinite or non-positive ratio falls back to the default of 7.
        double ratio = Double.isFinite(wizardryManaPerXatMana) && wizardryManaPerXatMana > 0
                ? wizardryManaPerXatMana
                : 7.0D;
        // With ratio 7, a cost of 10 gives 1.43 and rounds to 1, 50 gives 7.14 and rounds to 7,
        // and 3 gives 0.43, which rounds to 0 and is then raised to 1 below.
        long rounded = Math.round(wizardryMana / ratio);
        if (rounded < 1L) {
            return 1;
        }
        // A ratio as small as 0.001 can push the quotient past the int range, so the result is
        // capped at Integer.MAX_VALUE.
        return (int) Math.min(rounded, Integer.MAX_VALUE);
    }
}
