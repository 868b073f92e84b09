/*
 * Exception holding only a message, visible only within its module.
 */
package com.taltatia.api.serializer

internal class DeserializationException(message: String) : Exception(message)
