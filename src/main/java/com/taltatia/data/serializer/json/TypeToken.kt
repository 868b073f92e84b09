/*
 * Captures a generic type at runtime from an anonymous subclass, and Gson canonicalizes it: for
 * example, object : TypeToken<List<String>>() {} yields List<String>.
 */
package com.taltatia.data.serializer.json

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class TypeToken<T> protected constructor() {
    val type: Type = getSuperclassTypeParameter(javaClass)

    private companion object {
        fun getSuperclassTypeParameter(subclass: Class<*>): Type {
            val superclass = subclass.genericSuperclass
            // A subclass without a type argument has a plain Class superclass, so it fails here.
            if (superclass is Class<*>) {
                throw RuntimeException("Missing type parameter.")
            }
            val parameterized = superclass as ParameterizedType
            return `$Gson$Types`.canonicalize(parameterized.actualTypeArguments[0])
        }
    }
}
