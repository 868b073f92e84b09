package com.taltatia.api.serializer

import com.taltatia.api.model.hal.Link
import com.taltatia.api.model.hal.Links
import com.taltatia.common.log.Hipster
import arrow.core.Either
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

internal class LinksDeserializer : JsonDeserializer<Links> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Links {
        // The cast throws ClassCastException when json is not a JsonObject.
        val jsonObject = json as JsonObject

        // curies contain links to different api docs and are collected separately from the other links
        val linksMap = LinkedHashMap<String, Link>()
        // linksMap is a LinkedHashMap so links keep the order they have in the response.
        val curies = ArrayList<Link>()

        val jsonObjEntries = jsonObject.entrySet()

        for (jsonObjEntry in jsonObjEntries) {
            val linkKey = jsonObjEntry.key
            val linkJsonEntry = jsonObjEntry.value
            if (linkKey == "curies") {
                // Each element of the curies array is parsed as a separate Link.
                val curiesArray = linkJsonEntry.asJsonArray

                for (curiesLinkEntry in curiesArray) {
                    // Since there can be multiple link entries which we want to iterate through on our own
                    // we call the parsing manually instead of passing the whole thing to the
                    // GsonDeserializationContext. This way we can ignore only the parsing of one failing link
                    // but continue to parse the others.
                    when (val parseResult = parseLink(curiesLinkEntry, context)) {
                        is Either.Left -> {
                            // A curie that fails is logged with the whole json and skipped, while
                            // the remaining curies are still parsed.
                            Hipster.e(
                                parseResult.a,
                                "Could not parse links from api response. " +
                                        "key: $linkKey, value: $linkJsonEntry, json: $json"
                            ).send()
                        }
                        is Either.Right -> {
                            curies.add(parseResult.b)
                        }
                    }
                }

            } else {

                val parseResult = parseLink(linkJsonEntry, context)
                when (parseResult) {
                    is Either.Left -> {
                        // A link that fails is logged and left out of linksMap, so its key is
                        // absent rather than mapped to null.
                        Hipster.e(
                            parseResult.a,
                            "Could not parse links from api response. " +
                                    "key: $linkKey, value: $linkJsonEntry, json: $json"
                        ).send()
                    }
                    is Either.Right -> {
                        val linkValue = parseResult.b
                        linksMap[linkKey] = linkValue
                    }
                }
            }
        }
        return Links(links = linksMap, curies = curies)
    }

    /**
     * Wraps the outcome instead of throwing, so one bad link does not abort the whole Links
     * result. Exceptions other than JsonSyntaxException still propagate out of deserialize.
     */
    fun parseLink(linkJsonEntry: JsonElement, context: JsonDeserializationContext): Either<JsonSyntaxException, Link> {
        return try {
            Either.Right(context.deserialize<Link>(linkJsonEntry, Link::class.java))
        } catch (exception: JsonSyntaxException) {
            Either.Left(exception)
        }
    }

}
