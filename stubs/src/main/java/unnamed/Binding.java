package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;

/**
 * Stands in for Koin's BeanDefinition (invented name): the real one, whose definition calls the
 * app's (scope, parameters) function with the scope as u04.
 */
public final class Binding {
    public final BeanDefinition definition;

    public Binding(Qualifier scopeQualifier, TypeKey type, Function2 definition, Scope kind) {
        this.definition = new BeanDefinition(scopeQualifier.qualifier, type.type, null,
                (scope, parameters) -> definition.invoke(new u04((org.koin.core.scope.Scope) scope), parameters), kind.kind, List.of());
    }
}
