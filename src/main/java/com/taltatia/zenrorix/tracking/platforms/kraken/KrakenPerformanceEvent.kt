/*
 * Gathers performance attributes as string pairs and renders them as a JSON object each time
 * payLoad is read.
 */
package com.taltatia.zenrorix.tracking.platforms.kraken

import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.zenrorix.tracking.uem.PerformanceEvent

class KrakenPerformanceEvent(val url: String, val eventName: String) : PerformanceEvent {
    override fun getName(): String = eventName
    private val attributes = HashMap<String, String>()

    override fun setAttribute(key: String, value: String) {
        attributes.put(key, value)
    }

    override fun setAttribute(key: String, value: Number) {
        // Only numeric keys are lowercased, so setAttribute("Dur", 5) stores "dur"→"5", while a
        // string value under "Dur" keeps the capital letter. A repeated key overwrites the earlier
        // value.
        attributes.put(key.lowercase(), value.toString())
    }

    val payLoad: String
        get() = JsonSerializer().toJson(attributes)
}
