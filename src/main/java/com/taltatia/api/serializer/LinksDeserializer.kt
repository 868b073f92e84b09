package com.taltatia.api.serializer

import com.taltatia.api.model.hal.Link
import com.taltatia.api.model.hal.Links
import com.taltatia.common.log.Hipster
import com.google.gson.i_2
import com.google.gson.j_2
import com.google.gson.k_2
import com.google.gson.n_2
import com.google.gson.o_2
import com.google.gson.t
import g.b.a
import g.b.b
import java.lang.reflect.Type

internal class LinksDeserializer : j_2<Links> {

    override fun deserialize(json: k_2, typeOfT: Type, context: i_2): Links {
        // The cast throws ClassCastException when json is not n_2.
        val jsonObject = json as n_2

        // curies contain links to different api docs and are collected separately from the other links
        val linksMap = LinkedHashMap<String, Link>()
        // linksMap is a LinkedHashMap so links keep the order they have in the response.
        val curies = ArrayList<Link>()

        val jsonObjEntries = jsonObject.q()

        for (jsonObjEntry in jsonObjEntries) {
            val linkKey = jsonObjEntry.key
            val linkJsonEntry = jsonObjEntry.value
            if (linkKey == "curies") {
                // Each element of the curies array is parsed as a separate Link.
                val curiesArray = linkJsonEntry.b()

                for (curiesLinkEntry in curiesArray) {
                    // Since there can be multiple link entries which we want to iterate through on our own
                    // we call the parsing manually instead of passing the whole thing to the
                    // GsonDeserializationContext. This way we can ignore only the parsing of one failing link
                    // but continue to parse the others.
                    when (val parseResult = parseLink(curiesLinkEntry, context)) {
                        is a.b -> {
                            // A curie that fails is logged with the whole json and skipped, while
                            // the remaining curies are still parsed.
                            Hipster.e(
                                throwable = parseResult.a(),
                                message = "Could not parse links from api response. " +
                                        "key: $linkKey, value: $linkJsonEntry, json: $json"
                            ).send()
                        }
                        is a.c -> {
                            curies.add(parseResult.a())
                        }
                    }
                }

            } else {

                val parseResult = parseLink(linkJsonEntry, context)
                when (parseResult) {
                    is a.b -> {
                        // A link that fails is logged and left out of linksMap, so its key is
                        // absent rather than mapped to null.
                        Hipster.e(
                            throwable = parseResult.a(),
                            message = "Could not parse links from api response. " +
                                    "key: $linkKey, value: $linkJsonEntry, json: $json"
                        ).send()
                    }
                    is a.c -> {
                        val linkValue = parseResult.a()
                        linksMap[linkKey] = linkValue
                    }
                }
            }
        }
        return Links(links = linksMap, curies = curies)
    }

    /**
     * Wraps the outcome instead of throwing, so one bad link does not abort the whole Links
     * result. Exceptions other than t still propagate out of deserialize.
     */
    fun parseLink(linkJsonEntry: k_2, context: i_2): a<t, Link> {
        return try {
            b.d(context.a<Link>(linkJsonEntry, Link::class.java))
        } catch (exception: t) {
            b.c(exception)
        }
    }

}
