/*
 * Adds isExcluded, which passes the type's Java class and false to f().c.
 */
package net.galneno

import com.google.gson.f_2
import kotlin.reflect.KClass

internal fun f_2.isExcluded(type: KClass<*>): Boolean {
    return f().c(type.java, false)
}
