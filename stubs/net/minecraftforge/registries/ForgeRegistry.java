// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;

public class ForgeRegistry<V> extends HashMap<String, V> {
    public RegistryObject<V> register(String id, V value) {
        // Overwrites an existing id, where Forge refuses duplicates.
        put(id, value);
        return new RegistryObject<>(this, id);
    }
}
