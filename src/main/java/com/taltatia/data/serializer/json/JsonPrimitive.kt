/*
 * Lets a Boolean be wrapped as a Gson JsonPrimitive in one call.
 */
package com.taltatia.data.serializer.json

import com.google.gson.JsonPrimitive

internal fun Boolean.toJsonPrimitive() = JsonPrimitive(this)
