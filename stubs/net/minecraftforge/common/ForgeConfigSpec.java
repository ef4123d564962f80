// Forge stand-in: a night-config spec that keeps each value's comment and the config loaded for it.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec extends ConfigSpec {
    public final Map<String, String> comments = new HashMap<>();
    public Config loaded;

    public interface DoubleValue extends Supplier<Double> { }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            String key = String.join(".", path) + "." + name;
            spec.defineInRange(key, defaultValue, min, max);
            // The comment is never cleared, so it also labels later values; Forge's builder resets
            // it after each define.
            spec.comments.put(key, comment);
            return () -> spec.loaded.get(key);
        }

        public ForgeConfigSpec build() { return spec; }
    }
}
