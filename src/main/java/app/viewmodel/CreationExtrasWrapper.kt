package app.viewmodel

import androidx.lifecycle.X_2
import androidx.lifecycle.a0_2
import app.viewmodel2.CreationExtras
import parameters.ParametersHolder
import kotlin.reflect.KClass

/**
 * ParametersHolder seeded with a mutable copy of the values from initialValues, or an empty list
 * when there are none, whose get also consults the extras.
 */
internal class CreationExtrasWrapper(
    initialValues: (() -> ParametersHolder)?,
    private val extras: CreationExtras,
) : ParametersHolder(
    _values = initialValues?.invoke()?.values?.toMutableList() ?: mutableListOf(),
) {
    override fun <T> get(clazz: KClass<*>): T =
        createOrUseExtras(clazz) { super.get(clazz) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> createOrUseExtras(clazz: KClass<*>, block: () -> T): T =
        if (clazz == X_2::class) {
            a0_2.a(extras) as T
        } else {
            block()
        }
}
