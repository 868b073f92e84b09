package com.taltatia.settings

import org.json.JSONObject

/** Read every key of this JSONObject into a string-string map */
fun JSONObject.toMap(): Map<String, String> {
    // An empty object yields an empty map.
    val map = mutableMapOf<String, String>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = getString(key)
        map[key] = value
    }

    return map
}
