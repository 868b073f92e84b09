/*
 * Reshapes the Gson tree of a serialized KrakenEvent before it is written. restructureTree first
 * edits the tree in place. It moves each snippet to a top-level key named by its snippetName,
 * merges integer attributes into "custom", and drops "custom" when both attribute maps are empty.
 * transform then builds a deep copy in which every empty string becomes JSON null.
 */
package kraken.event

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class JsonTreeTransformer {
    fun transform(element: JsonElement): JsonElement {
        return when (element) {
            is JsonArray -> transformArray(element)
            is JsonObject -> transformObject(element)
            is JsonPrimitive -> transformPrimitive(element)
            else -> element
        }
    }

    private fun transformArray(array: JsonArray): JsonArray {
        val copy = JsonArray()
        array.forEach { element -> copy.add(transform(element)) }
        return copy
    }

    private fun transformObject(dto: JsonObject): JsonObject {
        val copy = JsonObject()
        dto.asMap().forEach { (name, json) ->
            copy.add(name, transform(json))
        }
        return copy
    }

    private fun transformPrimitive(primitive: JsonPrimitive): JsonElement {
        // Only empty strings change: {"a":"","b":0,"c":" "} becomes {"a":null,"b":0,"c":" "}.
        return if (primitive.isString && primitive.asString.isEmpty()) JsonNull.INSTANCE
        else primitive
    }

    fun restructureTree(value: KrakenEvent, jsonElement: JsonElement) {
        // The tree must hold a "snippets" array of objects, each with a string "snippetName";
        // otherwise Gson throws here.
        jsonElement.asJsonObject.get("snippets").asJsonArray.map { it.asJsonObject }.forEach { line ->
            val snippetName: String = line.get("snippetName").asString
            line.remove("snippetName")
            // A snippet whose name matches an existing top-level key, such as "market", replaces
            // that field.
            jsonElement.asJsonObject.add(snippetName, line)
        }

        jsonElement.asJsonObject.remove("snippets")

        val customIntsMetaField: Map<String, Int> = value.customIntAttributes
        customIntsMetaField.forEach { (key, intValue) ->
            jsonElement.asJsonObject.getAsJsonObject("custom").addProperty(key, intValue)
        }
        jsonElement.asJsonObject.remove("customInts")

        val customField: Map<String, String> = value.customAttributes
        // "custom" stays if either map has entries, because the int values were just merged into
        // it.
        if (customField.isEmpty() && customIntsMetaField.isEmpty()) {
            jsonElement.asJsonObject.remove("custom")
        }
    }
}
