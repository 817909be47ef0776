package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder (invented name): register is element(name, descriptor). */
public final class JsonRegistry {
    public final List<String> elementNames = new ArrayList<>();
    public final List<ElementDescriptor> elementDescriptors = new ArrayList<>();

    public static void register(JsonRegistry registry, String name, ElementDescriptor descriptor) {
        registry.elementNames.add(name);
        registry.elementDescriptors.add(descriptor);
    }
}
