/*
 * Reads a JSON object whose key names an element type, maps that key through the type map given at
 * construction, and has the Gson context deserialize each array item as that type into an
 * ElementList.
 */
package api.json

import app.search.dto.ElementList
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class EmbeddedDeserializer<T>(private val embeddableTypes: Map<String, Type>) : JsonDeserializer<ElementList<T>> {

    // Only the first entry of the embedded object is read; its key selects the element type.
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ElementList<T> {
        // An empty object makes next() throw NoSuchElementException rather than
        // JsonParseException.
        val entry = json.asJsonObject
            .entrySet()
            .iterator()
            .next()
        val type = embeddableTypes[entry.key] ?: throw JsonParseException("Unsupported embedded type: ${entry.key}")
        val elements = entry.value.asJsonArray.map {
            context.deserialize<T>(it, type)
        }
        return ElementList(elements)
    }
}
