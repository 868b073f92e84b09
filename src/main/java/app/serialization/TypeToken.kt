/*
 * Captures a generic type at runtime. Callers create an anonymous subclass, and the constructor
 * reads the type argument that subclass passes to TypeToken.
 */
package app.serialization

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class TypeToken<T> protected constructor() {
    val type: Type = resolveSuperclassTypeArgument(javaClass)

    private companion object {
        fun resolveSuperclassTypeArgument(subclass: Class<*>): Type {
            val superclassType: Type = subclass.genericSuperclass

            // A subclass declared without a type argument has a plain Class as its superclass, so
            // no type can be read from it.
            if (superclassType is Class<*>) {
                throw RuntimeException("Missing type parameter.")
            }

            val parameterizedSuperclassType: ParameterizedType = superclassType as ParameterizedType
            return `$Gson$Types`.canonicalize(parameterizedSuperclassType.actualTypeArguments[0])
        }
    }
}
