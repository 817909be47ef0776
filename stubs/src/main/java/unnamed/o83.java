package unnamed;

import java.util.List;
import kotlin.reflect.KClass;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;

/** Stands in for Koin's ParametersHolder (named o83): the real one, with a = get(class) (fails when absent). */
public class o83 extends ParametersHolder {
    public o83(List values, Boolean useIndexedValues) {
        super(values, useIndexedValues);
    }

    public final Object a(KClass type) throws DefinitionParameterException {
        Object value = getOrNull(type);
        if (value == null) {
            throw new DefinitionParameterException("No value found for type '" + type + "'");
        }
        return value;
    }
}
