package com.taltatia.data.serializer.json

import com.taltatia.data.serializer.json.JsonPrimitive

/**
 * Wraps the receiver unchanged, for call sites that expect a JsonPrimitive.
 */
internal fun Boolean.toJsonPrimitive() = JsonPrimitive(this)
