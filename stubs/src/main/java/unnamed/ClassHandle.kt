// Stands in for kotlin.reflect.KClass under the name the database classes use: the class itself,
// handed on to the real KClass.
package unnamed

import kotlin.reflect.KClass

class ClassHandle<T : Any>(kotlinClass: KClass<T>) : KClass<T> by kotlinClass
