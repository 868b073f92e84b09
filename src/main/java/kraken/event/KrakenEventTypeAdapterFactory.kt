/*
 * Gson factory that supplies KrakenEventTypeAdapter only when the raw type is KrakenEvent. For
 * every other type it returns null, so Gson falls back to its other factories.
 */
package kraken.event

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

@Suppress("UNCHECKED_CAST")
internal object KrakenEventTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return when (type.rawType) {
            KrakenEvent::class.java -> {
                createEventAdapter(gson, type as TypeToken<KrakenEvent>) as TypeAdapter<T>
            }
            else -> null
        }
    }

    private fun createEventAdapter(gson: Gson, type: TypeToken<KrakenEvent>): TypeAdapter<KrakenEvent> {
        return KrakenEventTypeAdapter(
            gson,
            type,
            KrakenEventTypeAdapterFactory
        )
    }
}
