package unnamed;

import java.util.List;
import org.koin.core.definition.BeanDefinition;

/**
 * Stands in for Koin's BeanDefinition (invented name): the real one, whose definition calls the
 * app's (scope, parameters) function with the scope as u04.
 */
public final class Binding {
    public final BeanDefinition definition;

    public Binding(Qualifier scopeQualifier, TypeKey type, xj1 definition, Scope kind) {
        this.definition = new BeanDefinition(scopeQualifier.qualifier, type.type, null,
                (scope, parameters) -> definition.k(new u04((org.koin.core.scope.Scope) scope), parameters), kind.kind, List.of());
    }
}
