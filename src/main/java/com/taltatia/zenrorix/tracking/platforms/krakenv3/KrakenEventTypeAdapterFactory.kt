package com.taltatia.zenrorix.tracking.platforms.krakenv3

import com.google.gson.f_2
import com.google.gson.k_2
import com.google.gson.v
import com.google.gson.w
import com.google.gson.z.a
import com.google.gson.a0.c
import java.io.IOException

object KrakenEventTypeAdapterFactory : w {

    private const val SNIPPETS_ARRAY_FIELD_NAME = "snippets"
    private const val SNIPPET_NAME_FIELD_NAME = "objectFieldName"
    private const val CUSTOM_SNIPPET_FIELD_NAME = "custom"

    /**
     * Reading passes through to the default handling unchanged. Writing reshapes the tree with
     * fixSnippets first, and reading does not undo that.
     */
    private fun customizeMyClassAdapter(gson: f_2, type: a<KrakenEvent>): v<KrakenEvent> {
        val delegate = gson.o(this, type)
        val elementAdapter: v<k_2> = gson.n(k_2::class.java)

        return object : v<KrakenEvent>() {
            @Throws(IOException::class)
            override fun read(reader: com.google.gson.a0.a): KrakenEvent {
                val tree = elementAdapter.read(reader)
                return delegate.fromJsonTree(tree)
            }

            @Throws(IOException::class)
            override fun write(out: c, value: KrakenEvent) {
                val tree = delegate.toJsonTree(value)
                // Needs the event as well as the tree, because dropping "custom" depends on
                // customAttributes.
                this@KrakenEventTypeAdapterFactory.fixSnippets(value, tree)
                elementAdapter.write(out, tree)
            }
        }
    }

    /**
     * Moves all the snippets into the root of [KrakenEvent] and drops the custom
     * attributes object when it is empty.
     */
    private fun fixSnippets(myClass: KrakenEvent, tree: k_2) {
        val snippets = tree
            .d()
            .r(SNIPPETS_ARRAY_FIELD_NAME)
            .b()
            .map { it.d() }
        snippets.forEach {
            // objectFieldName gives the root key for the snippet. It is removed from the snippet
            // so the name is not written twice.
            val name = it.r(SNIPPET_NAME_FIELD_NAME).f()
            it.s(SNIPPET_NAME_FIELD_NAME)
            tree.d().p(name, it)
        }
        // The array is removed once its items sit at the root.
        tree
            .d()
            .s(SNIPPETS_ARRAY_FIELD_NAME)
        if (myClass.customAttributes.isEmpty()){
            tree.d().s(CUSTOM_SNIPPET_FIELD_NAME)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: f_2, type: a<T>): v<T>? =
        when (type.rawType) {
            // Only KrakenEvent gets this adapter. Every other type returns null.
            KrakenEvent::class.java -> customizeMyClassAdapter(gson, type as a<KrakenEvent>) as v<T>?
            else -> null
        }
}
