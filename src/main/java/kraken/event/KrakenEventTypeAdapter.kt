/*
 * Gson adapter that wraps the default reflective KrakenEvent serialization. Writing turns the
 * event into a tree with the delegate, restructures it, replaces empty strings with null and
 * writes the result. Reading hands the JSON straight to the delegate, so it does not undo those
 * changes.
 */
package kraken.event

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.koin.core.component.KoinComponent

internal class KrakenEventTypeAdapter(
    gson: Gson,
    type: TypeToken<KrakenEvent>,
    factory: TypeAdapterFactory
) : TypeAdapter<KrakenEvent>(), KoinComponent {
    private val treeTransformer: JsonTreeTransformer = JsonTreeTransformer()
    /**
     * getDelegateAdapter skips the given factory, so this returns the reflective adapter, not this
     * class again.
     */
    private val eventAdapter: TypeAdapter<KrakenEvent> = gson.getDelegateAdapter(factory, type)
    private val jsonElementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)

    override fun read(`in`: JsonReader): KrakenEvent {
        val jsonTree: JsonElement = jsonElementAdapter.read(`in`)
        return eventAdapter.fromJsonTree(jsonTree)
    }

    override fun write(out: JsonWriter, value: KrakenEvent) {
        val jsonTree: JsonElement = eventAdapter.toJsonTree(value)
        // This mutates jsonTree in place and must come before transform, which returns a separate
        // copy.
        treeTransformer.restructureTree(value, jsonTree)
        jsonElementAdapter.write(out, treeTransformer.transform(jsonTree))
    }
}
