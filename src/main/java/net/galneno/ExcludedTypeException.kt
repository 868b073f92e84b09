/*
 * Defines the exception for a type that cannot be used in receive, with a copy that coroutines can
 * make.
 */
package net.galneno

import kotlin.reflect.KClass
import kotlin.reflect.jvm.jvmName
import kotlinx.coroutines.CopyableThrowable

internal class ExcludedTypeException(
    private val type: KClass<*>,
) : Exception("Type ${type.jvmName} is excluded so couldn't be used in receive"),
    CopyableThrowable<ExcludedTypeException> {
    // The copy keeps this exception as its cause
    override fun createCopy(): ExcludedTypeException {
        // Building from the same type reproduces the identical message.
        val newInstance = ExcludedTypeException(type)
        newInstance.initCause(this)
        return newInstance
    }
}
