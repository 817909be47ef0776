package unnamed;

import org.koin.core.definition.Kind;

/** Stands in for Koin's definition Kind (invented name Scope): Singleton. */
public final class Scope {
    public static final Scope Singleton = new Scope(Kind.Singleton);
    public static final Scope Factory = new Scope(Kind.Factory);
    public final Kind kind;

    private Scope(Kind kind) {
        this.kind = kind;
    }
}
