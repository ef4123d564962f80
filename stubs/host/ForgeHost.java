// Forge stand-in: loads the mod, applying its mixins as Forge's Mixin service does, and plays a turn in a world.
package host;

import com.beldavel.xatwizardrybridge.*;
import com.binaris.wizardry.api.content.spell.*;
import com.binaris.wizardry.api.content.spell.internal.*;
import com.binaris.wizardry.content.item.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.util.*;

import net.bytebuddy.agent.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

import xzeroair.trinkets.capabilities.magic.*;

public final class ForgeHost extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    private static boolean started;
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;
    private static Method defineClass;

    private record Key(String name) implements IPropertyKey { }

    @Override
    public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain,
            byte[] bytes) {
        if (loader == null) {
            return null;
        }
        try {
            String name = internalName.replace('/', '.');
            byte[] patched = transformer.transformClassBytes(name, name, bytes);
            // Mixin hands out a class it generates only when asked, so each one named here (tag 7) is defined now.
            ClassReader reader = new ClassReader(patched);
            char[] buffer = new char[reader.getMaxStringLength()];
            for (int item = 1; item < reader.getItemCount(); item++) {
                int offset = reader.getItem(item);
                String used = offset > 0 && reader.readByte(offset - 1) == 7
                        ? reader.readUTF8(offset, buffer).replace('/', '.') : null;
                var synthetic = used == null ? null
                        : transformer.getExtensions().getSyntheticClassRegistry().findSyntheticClass(used);
                if (synthetic != null && !synthetic.isLoaded()) {
                    byte[] generated = transformer.transformClassBytes(used, used, null);
                    defineClass.invoke(loader, used, generated, 0, generated.length);
                }
            }
            return patched;
        } catch (Throwable e) {
            // The JVM would drop this silently and load the class unpatched.
            e.printStackTrace();
            return null;
        }
    }

    @Override public Phase getInitialPhase() { return Phase.DEFAULT; }

    @Override public String getName() { return "ForgeHost"; }

    @Override public boolean isValid() { return true; }

    @Override public IClassProvider getClassProvider() { return this; }

    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }

    @Override public ITransformerProvider getTransformerProvider() { return null; }

    @Override public IClassTracker getClassTracker() { return null; }

    @Override public IMixinAuditTrail getAuditTrail() { return null; }

    @Override public Collection<String> getPlatformAgents() { return List.of(); }

    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

    @Override public URL[] getClassPath() { return new URL[0]; }

    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    @Override public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
        return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, readerFlags);
        return node;
    }

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }

    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) PROPERTIES.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return Objects.toString(PROPERTIES.get(key), defaultValue);
    }

    /** Boots Mixin before any class that a mixin targets loads, then constructs the mod; once per JVM. */
    public static synchronized void start() {
        if (!started) {
            started = true;
            System.setProperty("mixin.service", ForgeHost.class.getName());
            MixinBootstrap.init();
            Mixins.addConfiguration("xatwizardrybridge.mixins.json");
            transformer = ((ForgeHost) MixinService.getService()).getInternal(IMixinTransformerFactory.class)
                    .createTransformer();
            Instrumentation instrumentation = ByteBuddyAgent.install();
            instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                    Map.of("java.lang", Set.of(ForgeHost.class.getModule())), Set.of(), Map.of());
            try {
                defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class,
                        int.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            defineClass.setAccessible(true);
            // Mixins are applied by a JVM agent to classes from any non-bootstrap loader, where
            // Forge transforms classes inside its own mod class loader.
            instrumentation.addTransformer(new ForgeHost());
            new XATWizardryManaBridge();
            // Forge posts a RegisterEvent for each registry on the mod bus; here the mob effect
            // registry object itself is posted, once.
            FMLJavaModLoadingContext.get().getModEventBus().post(ForgeRegistries.MOB_EFFECTS);
            MinecraftForge.EVENT_BUS.register(ManaWeaknessHandler.class);
        }
    }

    /** Missing or out of range values are written back as their defaults, with their comments. */
    public static void loadServerConfigs(Path world) throws IOException {
        // Every registered config is read from the world's serverconfig folder, whatever its type;
        // Forge keeps only SERVER configs there, loaded when a server starts, and puts common and
        // client ones in the game's config folder.
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = Files.createDirectories(world.resolve("serverconfig")).resolve(config.getFileName());
            CommentedFileConfig toml = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
            toml.load();
            config.getSpec().correct(toml);
            config.getSpec().comments.forEach(toml::setComment);
            toml.save();
            // No ModConfigEvent is posted, unlike Forge, which tells the mod on its event bus each
            // time a config loads.
            config.getSpec().loaded = toml;
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        loadServerConfigs(Path.of(args[0]));
        Turn.play();
    }

    /** Apart, so that verifying main loads no class that a mixin targets before Mixin boots. */
    private static final class Turn {
        private static void play() {
            Level world = new Level(false, 0);
            Player player = new Player(world, false);
            WandItem wand = new WandItem(new SpellTier(1));
            ItemStack wandStack = new ItemStack(wand, 1);
            boolean allowed = wand.canCastRequirements(wandStack, new Spell(350, new SpellTier(1), true),
                    new PlayerCastContext(player, world, 1F, 0));
            wand.consumeMana(wandStack, 350, player);
            System.out.println("Cast: " + allowed + ", XAT mana left " + MagicStats.get(player).getMana());

            ManaFlaskItem flask = new ManaFlaskItem(ManaFlaskItem.Size.LARGE);
            ItemStack flasks = new ItemStack(flask, 1);
            player.hands.put(InteractionHand.MAIN_HAND, flasks);
            List<Component> tooltip = new ArrayList<>();
            flask.m_7373_(flasks, world, tooltip, null);
            System.out.println("Flask: " + tooltip);
            System.out.println("Use: " + flask.m_7203_(world, player, InteractionHand.MAIN_HAND).getResult() + ", "
                    + flask.m_6164_(flasks));
            flask.m_5922_(flasks, world, player);
            var weakness = player.m_21124_(ModEffects.MANA_WEAKNESS.get());
            System.out.println("Drunk: XAT mana " + MagicStats.get(player).getMana() + ", weakness " + weakness.m_19564_()
                    + " for " + weakness.getDuration() + " ticks, flasks " + flasks.getCount());

            LivingHurtEvent hit = new LivingHurtEvent(player, new DamageSource("magic", player, player), 10F);
            MinecraftForge.EVENT_BUS.post(hit);
            System.out.println("Magic hit of 10: " + hit.getAmount());
        }
    }
}
