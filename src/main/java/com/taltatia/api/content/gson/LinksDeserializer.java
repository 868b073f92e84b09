/*
 * Turns a HAL '_links' JSON object into Links in one pass over its entries. Each value is handed
 * to the context's Link deserialization and stored by relation name, except curies, which go into
 * their own list.
 */
package com.taltatia.api.content.gson;

import com.taltatia.api.content.model.hal.Link;
import com.taltatia.api.content.model.hal.Links;
import com.taltatia.common.log.Hipster;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Deserializes HAL links: 'curies' are collected as a list, every other key maps to a single link.
 * Links that cannot be parsed are logged and skipped.
 */
public class LinksDeserializer implements JsonDeserializer<Links> {

    @Override
    public Links deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // If '_links' is not a JSON object, this cast throws ClassCastException.
        JsonObject links = (JsonObject) json;
        Map<String, Link> linkMap = new HashMap<>();
        List<Link> curies = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : links.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();

            if (key.equals("curies")) {
                // curies must be a JSON array. Otherwise getAsJsonArray throws
                // IllegalStateException, which the catch blocks here do not handle.
                JsonArray curieLinks = value.getAsJsonArray();
                for (JsonElement curieLink : curieLinks) {
                    // Each element has its own try, so one bad curie drops only itself.
                    try {
                        Link link = context.deserialize(curieLink, Link.class);
                        curies.add(link);
                    } catch (JsonSyntaxException e) {
                        // The log includes the whole links JSON, and send() dispatches it.
                        Hipster.e(e, "Could not parse links from api response. key: %s, value: %s, json: %s", key, curieLink.toString(), json.toString()).send();
                    }
                }
            } else {
                try {
                    // A relation that holds an array of links cannot be read as a single Link.
                    // Gson reports that as a JsonSyntaxException, so the relation is logged and
                    // left out of the map.
                    Link link = context.deserialize(value, Link.class);
                    linkMap.put(key, link);
                } catch (JsonSyntaxException e) {
                    Hipster.e(e, "Could not parse links from api response. key: %s, value: %s, json: %s", key, value.toString(), json.toString()).send();

                }
            }

        }
        return new Links(linkMap, curies);
    }
}
