package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.koin.core.KoinApplication;

/**
 * Stands in for Koin's KoinApplication (invented name): a thin adapter over the real one, with
 * koin-android's androidContext (the Context, and the app's ContextHolder over it, as singletons).
 */
public final class KoinBuilder {
    public final KoinApplication application = KoinApplication.Companion.init();
    public final KoinInstance koin = new KoinInstance(application.getKoin());

    public void androidContext(Context context) {
        Module module = new Module();
        module.register(new BindingRegistration(new Binding(ConfigHolder.defaultQualifier, Types.of(Context.class),
                (scope, parameters) -> context, Scope.Singleton)));
        module.register(new BindingRegistration(new Binding(ConfigHolder.defaultQualifier, Types.of(ContextHolder.class),
                (scope, parameters) -> new ContextHolder(context), Scope.Singleton)));
        modules(List.of(module));
    }

    public void modules(List<Module> modules) {
        List<org.koin.core.module.Module> real = new ArrayList<>();
        for (Module module : modules) {
            real.add(module.module);
        }
        application.modules(real);
    }
}
