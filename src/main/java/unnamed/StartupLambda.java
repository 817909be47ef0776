package unnamed;

import android.app.Application;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Koin declaration the start runs against the builder (kind 11): the application as the
 * Android context, then the modules whose bodies are TaskHandler cases 2 (repositories), 3 (the
 * database and its DAOs) and 4 (the stores kept in the app's files), ServiceFactory's definitions and the
 * view models' definitions.
 */
public final class StartupLambda implements Function1 {
    public final int kind;
    public final Application application;

    public StartupLambda(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke(Object input) {
        KoinBuilder builder = (KoinBuilder) input;
        builder.androidContext(this.application);
        builder.modules(Arrays.asList(module(2), module(3), module(4), definitions(), ViewModelsKt.viewModelModule(), TvViewModelKt.browseModule()));
        return Unit.INSTANCE;
    }

    /** ServiceFactory's definitions: the details models (with the title id as parameter) and the update manager. */
    private static Module definitions() {
        Module module = new Module();
        module.register(new BindingRegistration(new Binding(ConfigHolder.defaultQualifier, Types.of(SeriesDetailsModel.class), new ServiceFactory(5), Scope.Factory)));
        module.register(new BindingRegistration(new Binding(ConfigHolder.defaultQualifier, Types.of(TitleDetailsModel.class), new ServiceFactory(21), Scope.Factory)));
        module.register(new BindingRegistration(new Binding(ConfigHolder.defaultQualifier, Types.of(UpdateManager.class), new ServiceFactory(20), Scope.Singleton)));
        return module;
    }

    private static Module module(int kind) {
        Module module = new Module();
        new TaskHandler(kind).invoke(module);
        return module;
    }
}
