package unnamed;

/** Stands in for Compose material's Icons.Default.Refresh under the name ThrowHelper.refreshIcon. */
public final class ThrowHelper {
    private static final ux1 REFRESH = new ux1("refresh");

    public static ux1 refreshIcon() {
        return REFRESH;
    }
}
