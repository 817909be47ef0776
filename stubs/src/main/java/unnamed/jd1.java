package unnamed;

/** Stands in for kotlinx.coroutines.flow.Flow under its obfuscated name (jd1), as the guide row takes its programmes. */
public interface jd1 extends kotlinx.coroutines.flow.Flow {
}
