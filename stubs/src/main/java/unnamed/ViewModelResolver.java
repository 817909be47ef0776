package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stands in for koin's resolveViewModel (ViewModelResolver.resolve; wx4.s0): the view model of the
 * class under the key in the owner's ViewModelStore, made on first use by the Koin scope with the
 * given parameters.
 */
public final class ViewModelResolver {
    public static Object resolve(KClass type, ViewModelStore store, String key, ExtrasBundle extras, Object scope,
            Function0 parameters) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras creationExtras) {
                return (T) ((u04) scope).scope.get(type, null, parameters);
            }
        };
        ViewModelProvider provider = new ViewModelProvider(store, factory, ((vm0) extras).extras);
        Class modelClass = JvmClassMappingKt.getJavaClass(type);
        return key != null ? provider.get(key, modelClass) : provider.get(modelClass);
    }
}
