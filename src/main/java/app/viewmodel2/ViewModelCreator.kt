/*
 * Creates a view model through the factory, first with the KClass-and-extras overload, then the
 * Class-and-extras one, then the Class-only one.
 */
package app.viewmodel2

import androidx.lifecycle.h0_2
import androidx.lifecycle.k0_2
import kotlin.reflect.KClass

public fun <VM : h0_2> createViewModel(
    factory: k0_2.c_2,
    modelClass: KClass<VM>,
    extras: CreationExtras,
): VM {
    try {
        return factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        try {
            return factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            return factory.create(modelClass.java)
        }
    }
}
