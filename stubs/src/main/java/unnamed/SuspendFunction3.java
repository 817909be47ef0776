package unnamed;

/** Stands in for kotlin.jvm.functions.Function3 under the name SuspendFunction3 (SettingsContent's rows are plain composable lambdas). */
public interface SuspendFunction3 extends kotlin.jvm.functions.Function3 {
}
