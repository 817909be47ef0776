package unnamed;

/** SettingsScreen's name for the bound references to the search toggles' setters (kinds 8 to 10). */
public final class FunctionReferenceAdapter extends JobSettingRef {
    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
