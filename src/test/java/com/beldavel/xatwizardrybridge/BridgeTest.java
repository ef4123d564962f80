/*
 * Tests the bridge mod through the host that boots it. The first test edits the world's server
 * config, runs one scripted turn through ForgeHost.main and compares all it prints. The others
 * check the mana conversion, the weakness effect, cast refusals and the wand's own mana. JUnit
 * builds the wand fields afresh for each test by default, so tags set in one test stay in that
 * test.
 */
package com.beldavel.xatwizardrybridge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.binaris.wizardry.api.content.spell.*;
import com.binaris.wizardry.api.content.spell.internal.*;
import com.binaris.wizardry.content.item.*;

import host.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

import xzeroair.trinkets.capabilities.magic.*;

/** The start's turn through the jobs (ForgeHostSession starts the mod), then their rules. */
class BridgeTest {
    private final WandItem wand = new WandItem(new SpellTier(1));
    private final ItemStack wandStack = new ItemStack(wand, 1);

    @Test
    void startPlaysOneTurnAtTheRatioOfTheWorldsConfig(@TempDir Path world) throws Exception {
        // Writes the config with its defaults first, so there is a file to edit; the mod
        // registered that config when the session listener started it.
        ForgeHost.loadServerConfigs(world);
        Path file = world.resolve("serverconfig/xatwizardrybridge-server.toml");
        // Only the exact default text is replaced; with no match the file keeps 7.0 and the
        // expected figures below fail.
        Files.writeString(file, Files.readString(file).replace("PerXatMana = 7.0", "PerXatMana = 2.0"));
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            ForgeHost.main(new String[] {world.toString()});
        } finally {
            System.setOut(console);
        }
        // At ratio 2.0 the 350 wand mana spent costs 175, and 1000 − 175 = 825; weakness amplifier
        // 1 for 600 ticks shows as 2 and 600 / 20 = 30 seconds.
        assertEquals("""
                Cast: true, XAT mana left 825
                Flask: [MutableComponent[key=tooltip.xatwizardrybridge.mana_flask.restore, args=[500], style=AQUA], \
                MutableComponent[key=tooltip.xatwizardrybridge.mana_flask.weakness, args=[2, 30], style=RED]]
                Use: CONSUME, DRINK
                Drunk: XAT mana 1000, weakness 1 for 600 ticks, flasks 0
                Magic hit of 10: 4.9
                """, printed.toString());
    }

    @Test
    void conversionRoundsWithAFloorAndACap() {
        // Ratio 7: 10/7 ≈ 1.43 rounds to 1, 11/7 ≈ 1.57 rounds to 2, 3/7 ≈ 0.43 is lifted to 1,
        // and a NaN ratio gives the same 2 as ratio 7.
        assertEquals(List.of(0, 1, 2, 1, Integer.MAX_VALUE, 2), List.of(BridgeConfig.toXatMana(0, 7),
                BridgeConfig.toXatMana(10, 7), BridgeConfig.toXatMana(11, 7), BridgeConfig.toXatMana(3, 7),
                BridgeConfig.toXatMana(Integer.MAX_VALUE, 0.001), BridgeConfig.toXatMana(11, Double.NaN)));
    }

    @Test
    void effectIsHarmfulPurpleAndDrawsTheWeaknessIcon() {
        MobEffect effect = ModEffects.MANA_WEAKNESS.get();
        var sprite = Minecraft.m_91087_().m_91306_().m_118732_(MobEffects.f_19613_);
        GuiGraphics graphics = new GuiGraphics();
        effect.getEffectRendererInternal().renderInventoryIcon(null, null, graphics, 10, 20, 0);
        assertEquals(true, effect.getEffectRendererInternal().renderGuiIcon(null, null, graphics, 10, 20, 0F, 0.5F));
        // From (10, 20) the inventory icon lands at (10, 27) and the GUI icon at (13, 23); an
        // alpha back at 1 shows the half alpha was reset after drawing.
        assertEquals(List.of(MobEffectCategory.HARMFUL, 0x6B3FA0, List.of(10, 27, 18, 18, sprite, 1F),
                List.of(13, 23, 18, 18, sprite, 0.5F), 1F), List.of(effect.getCategory(), effect.getColor(),
                graphics.blits.get(0), graphics.blits.get(1), graphics.alpha));
    }

    @Test
    void castNeedsTierCooldownAndXatManaWhichARefusedCastKeeps() {
        Player player = new Player(new Level(false, 0), false);
        PlayerCastContext cast = new PlayerCastContext(player, player.m_9236_(), 1F, 0);
        Spell spell = new Spell(70, new SpellTier(1), true);
        ItemStack cooling = new ItemStack(wand, 1);
        cooling.getOrCreateTag().put("CooldownEnd", 10L);
        assertEquals(List.of(false, false), List.of(wand.canCastRequirements(wandStack,
                new Spell(7, new SpellTier(2), true), cast), wand.canCastRequirements(cooling, spell, cast)));
        // Leaves 5 of the 1000 XAT mana, which is below what 70 wand mana converts to.
        MagicStats.get(player).spendMana(995);
        assertEquals(List.of(false, 5), List.of(wand.canCastRequirements(wandStack, spell, cast),
                MagicStats.get(player).getMana()));
    }

    /**
     * The stub's capacity is 250 × (1 + 1) = 500, so a Damage of 40 left in place would read as
     * 460.
     */
    @Test
    void wandKeepsItsOwnManaFullAndLosesItsDamageTag() {
        for (Runnable call : List.<Runnable>of(() -> wand.getMana(wandStack), () -> wand.setMana(wandStack, 10),
                () -> wand.setCustomDamage(wandStack, 10), () -> wand.getCustomMaxDamage(wandStack))) {
            wandStack.getOrCreateTag().put("Damage", 40L);
            call.run();
            assertEquals(List.of(false, 500), List.of(wandStack.m_41783_().m_128441_("Damage"), wand.getMana(wandStack)));
        }
    }
}
