package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for the merged class wx4: Compose's background and offset modifiers, koin's resolveViewModel (s0), Room's createFlow (Z). */
public final class wx4 {
    /** background(color, shape). */
    public static wr2 R(wr2 modifier, long color, Object shape) {
        return ModifierChain.add(modifier, new ModifierChain.Background(color, shape));
    }

    /** offset(x, y). */
    public static wr2 o0(wr2 modifier, float x, float y) {
        return ModifierChain.add(modifier, new ModifierChain.Offset(x, y));
    }

    /** createFlow(database, false, tableNames, block). */
    public static kotlinx.coroutines.flow.Flow Z(androidx.room.RoomDatabase database, String[] tableNames,
            kotlin.jvm.functions.Function1 block) {
        return DatabaseFlows.query(database, tableNames, block);
    }

    /** resolveViewModel(class, store, key, extras, scope, parameters). */
    public static Object s0(kotlin.reflect.KClass type, androidx.lifecycle.ViewModelStore store, String key, vm0 extras,
            u04 scope, Function0 parameters) {
        return ViewModelResolver.resolve(type, store, key, extras, scope, parameters);
    }
}
