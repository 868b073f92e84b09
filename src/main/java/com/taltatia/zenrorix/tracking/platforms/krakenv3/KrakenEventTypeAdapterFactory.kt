/*
 * Gives Gson a KrakenEvent adapter that serializes through the default delegate adapter, then
 * reshapes the JSON tree before writing it. Each entry in the snippets array becomes a top-level
 * field named by its objectFieldName, the snippets array is removed, and an empty custom object is
 * dropped. Reading passes the parsed tree straight to the delegate.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

object KrakenEventTypeAdapterFactory : TypeAdapterFactory {

    private const val SNIPPETS_ARRAY_FIELD_NAME = "snippets"
    private const val SNIPPET_NAME_FIELD_NAME = "objectFieldName"
    private const val CUSTOM_SNIPPET_FIELD_NAME = "custom"

    private fun customizeMyClassAdapter(gson: Gson, type: TypeToken<KrakenEvent>): TypeAdapter<KrakenEvent> {
        // getDelegateAdapter skips this factory, so the delegate is Gson's default adapter and
        // calling it does not recurse back here.
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<KrakenEvent>() {
            @Throws(IOException::class)
            override fun read(reader: com.google.gson.stream.JsonReader): KrakenEvent {
                val tree = elementAdapter.read(reader)
                return delegate.fromJsonTree(tree)
            }

            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: KrakenEvent) {
                val tree = delegate.toJsonTree(value)
                this@KrakenEventTypeAdapterFactory.fixSnippets(value, tree)
                elementAdapter.write(out, tree)
            }
        }
    }

    /**
     * Moves all the snippets into the root of [KrakenEvent] and drops the custom
     * attributes object when it is empty.
     */
    private fun fixSnippets(myClass: KrakenEvent, tree: JsonElement) {
        val snippets = tree
            .asJsonObject
            .get(SNIPPETS_ARRAY_FIELD_NAME)
            .asJsonArray
            .map { it.asJsonObject }
        snippets.forEach {
            val name = it.get(SNIPPET_NAME_FIELD_NAME).asString
            // The name property is removed before the snippet is added at the root. A name that
            // matches an existing field, such as market, replaces that field.
            it.remove(SNIPPET_NAME_FIELD_NAME)
            tree.asJsonObject.add(name, it)
        }
        tree
            .asJsonObject
            .remove(SNIPPETS_ARRAY_FIELD_NAME)
        // Emptiness is read from the model, not the tree.
        if (myClass.customAttributes.isEmpty()){
            tree.asJsonObject.remove(CUSTOM_SNIPPET_FIELD_NAME)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        when (type.rawType) {
            // Only the exact KrakenEvent class matches. Returning null lets Gson choose another
            // factory for every other type.
            KrakenEvent::class.java -> customizeMyClassAdapter(gson, type as TypeToken<KrakenEvent>) as TypeAdapter<T>?
            else -> null
        }
}
