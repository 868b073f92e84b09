/*
 * Extensions that describe an object as its type name plus hash code, or as a TypeInfo.
 */
package app.di5

import app.di.TypeInfo
import app.di.nameOf

fun <T : Any> T.describeObject(): String = "${nameOf(this::class)}@${hashCode()}"

fun <T : Any> T.toTypeInfo() = TypeInfo(this::class)
