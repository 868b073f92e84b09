/*
 * Turns the basic configuration JSON object into a BasicConfigNetworkModel. The basicDistance and
 * baseLocation members are parsed with a plain Gson. Every other top-level member whose value is
 * an object is walked recursively, and its requestUrl strings are collected into an ordered map
 * from slash-separated path to URL. PortalApiImpl registers this adapter on the Gson that its
 * Retrofit converter uses.
 */
package com.taltatia.zenrorix.api.portal;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.api.portal.model.BaseLocation;
import com.taltatia.zenrorix.api.portal.model.BasicConfigNetworkModel;
import com.taltatia.zenrorix.api.portal.model.BasicDistance;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BasicConfigNetworkModelDeserializer implements JsonDeserializer<BasicConfigNetworkModel> {

    private static final String SEPARATOR = "/";
    private static final String BASE_LOCATION_KEY = "baseLocation";
    private static final String BASIC_DISTANCE_KEY = "basicDistance";

    /**
     * This Gson is separate from the converter's Gson and has no custom adapters registered, so
     * the two nested members are mapped by Gson's default reflection.
     */
    private final Gson gson = new Gson();

    @Override
    public BasicConfigNetworkModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Hipster.d("Deserializing network model");
        // json must be an object or getAsJsonObject throws IllegalStateException. A missing key
        // gives null, Gson.fromJson returns null for it, and the model then receives a null part.
        JsonElement basicDistanceJson = json.getAsJsonObject().get(BASIC_DISTANCE_KEY);
        BasicDistance basicDistance = gson.fromJson(basicDistanceJson,
                BasicDistance.class);
        JsonElement baseLocationJson = json.getAsJsonObject().get(BASE_LOCATION_KEY);
        BaseLocation baseLocation = gson.fromJson(baseLocationJson,
                BaseLocation.class);
        // LinkedHashMap keeps the JSON member order, and a path found twice keeps the last URL
        // put.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            // Only baseLocation is skipped, so basicDistance is walked too if it is an object.
            // Non-object members, including JSON null, are ignored. Example:
            // {"stores":{"detail":{"requestUrl":"u"}}} yields the entry "stores/detail" -> "u".
            if (!BASE_LOCATION_KEY.equals(entry.getKey()) && entry.getValue() instanceof JsonObject) {
                parseUrls(entry.getKey(), entry.getValue().getAsJsonObject(), linkedHashMap);
            }
        }
        return new BasicConfigNetworkModel(basicDistance, baseLocation, linkedHashMap);
    }

    // Collects every "requestUrl" below the given object, keyed by its slash-separated path.
    private void parseUrls(String prefix, JsonObject jsonObject, Map<String, String> urlMap) {
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            if ("requestUrl".equals(entry.getKey())) {
                // The URL is stored under the path of the object that holds it, not under
                // "requestUrl". A requestUrl whose value is an object makes getAsString throw.
                urlMap.put(prefix, entry.getValue().getAsString());
            } else if (entry.getValue() instanceof JsonObject) {
                parseUrls(prefix + SEPARATOR + entry.getKey(), entry.getValue().getAsJsonObject(), urlMap);
            }
        }
    }
}
