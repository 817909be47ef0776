package unnamed;

import java.util.Set;

/** Unicode's directional isolate initiators: LRI, RLI and FSI (U+2066 to U+2068); PDI (U+2069) closes them. */
public final class BidiControls {
    public static final Set<Integer> isolateInitiators = Set.of(0x2066, 0x2067, 0x2068);
}
