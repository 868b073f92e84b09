/*
 * Builds a Links value from a JSON object by having the Gson context deserialize each entry into a
 * Link: the "curies" entry fills a list, and every other entry goes into a map under its own key.
 * A link that fails with JsonSyntaxException is logged and skipped, so one bad link leaves the
 * rest of the object intact.
 */
package api.json

import app.search.dto.Link
import app.search.dto.Links
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import app.logging.Logger
import java.lang.reflect.Type

internal class LinksDeserializer : JsonDeserializer<Links> {
    private fun parseLink(element: JsonElement, context: JsonDeserializationContext): Link = context.deserialize(element, Link::class.java)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Links {
        // The cast throws ClassCastException if the JSON is not an object.
        val obj = json as JsonObject
        val links = mutableMapOf<String, Link>()
        val curies = mutableListOf<Link>()
        for ((key, value) in obj.entrySet()) {
            when (key) {
                // "curies" holds an array of links; every other key holds a single link
                "curies" -> {
                    // A curies value that is not an array makes asJsonArray throw, and that
                    // exception is not caught here.
                    for (curie in value.asJsonArray) {
                        try {
                            curies += parseLink(curie, context)
                        } catch (e: JsonSyntaxException) {
                            Logger.error(e, "Could not parse links from api response. key: $key, value: $value, json: $json").log()
                        }
                    }
                }
                else -> {
                    try {
                        links += key to parseLink(value, context)
                    } catch (e: JsonSyntaxException) {
                        Logger.error(e, "Could not parse links from api response. key: $key, value: $value, json: $json").log()
                    }
                }
            }
        }
        return Links(links, curies)
    }
}
