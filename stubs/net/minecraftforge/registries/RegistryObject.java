// Forge stand-in: looks its entry up when asked.
package net.minecraftforge.registries;

import java.util.function.*;

public record RegistryObject<T>(ForgeRegistry<T> registry, String id) implements Supplier<T> {
    @Override
    public T get() { return registry.get(id); }
}
