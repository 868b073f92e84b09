package com.taltatia.api.content.gson;

import com.taltatia.api.content.model.hal.Embedded;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads a HAL _embedded object whose key names the element kind and whose value is an array. The
 * key selects the element Type from the map given at construction.
 */
public class EmbeddedDeserializer<T> implements JsonDeserializer<Embedded<T>> {

    private final Map<String, Type> embeddableTypes;

    public EmbeddedDeserializer(Map<String, Type> embeddableTypes) {
        if (embeddableTypes == null) {
            throw new IllegalArgumentException("embeddableTypes cannot be null");
        }
        this.embeddableTypes = embeddableTypes;
    }

    @Override
    public Embedded<T> deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException {
        // The element type is looked up by the embedded field name in 'embeddableTypes',
        // so the elements are deserialized by 'Type', which breaks type safety.

        Iterator<Map.Entry<String, JsonElement>> iterator = json.getAsJsonObject().entrySet()
                .iterator();
        // An empty object makes next() throw NoSuchElementException, and any keys after the first
        // are ignored.
        Map.Entry<String, JsonElement> next = iterator.next(); // assuming there is only one field
        // e.g. "brochures": [{hal brochure object}, ...]

        Type type = embeddableTypes.get(next.getKey());
        if (type == null) {
            // unsupported embedded object
            throw new JsonParseException("Unsupported embedded type: " + next.getKey());
        }

        JsonElement embeddedJson = next.getValue();
        // A value that is not an array throws IllegalStateException here.
        JsonArray embeddedJsonArray = embeddedJson.getAsJsonArray();
        List<T> elements = new ArrayList<>();
        for (JsonElement element : embeddedJsonArray) {
            elements.add((T) context.deserialize(element, type));
        }

        return new Embedded<>(elements);
    }
}
