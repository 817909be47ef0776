package unnamed;

/** Stands in for Ktor's PipelinePhase (invented name). */
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
