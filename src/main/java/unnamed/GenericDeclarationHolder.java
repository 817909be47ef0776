/*
 * Declares one accessor for objects that expose a reflective GenericDeclaration.
 */
package unnamed;

import java.lang.reflect.GenericDeclaration;

public interface GenericDeclarationHolder {
    public GenericDeclaration getGenericDeclaration();
}
