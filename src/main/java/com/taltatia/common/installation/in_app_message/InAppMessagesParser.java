/*
 * Turns the JSON object returned for in-app messages into an InAppMessages holder. parseMessages
 * wraps the object in a throwaway parser, then fills the news list from the NEWS_FLASH array and
 * the blocking list from the BLOCKING array, passing each entry through parseMessage. A null
 * object or a missing array yields an empty list, but one malformed entry aborts the whole parse
 * with JSONException.
 */
package com.taltatia.common.installation.in_app_message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppMessagesParser {

    /**
     * May be null; both list parsers check it before reading.
     */
    final JSONObject mJSONObject;

    private final String NEWS_FLASH = "NEWS_FLASH";
    private final String BLOCKING = "BLOCKING";

    private final String KEY_CONTENT = "content";
    private final String KEY_PRIORITY = "priority";
    private final String KEY_MAXVIEWCOUNT = "maxViewCount";
    private final String KEY_ID = "id";

    private InAppMessagesParser(JSONObject jsonObject) {
        mJSONObject = jsonObject;
    }

    private List<InAppSingleMessage> parseBlockingMessages() throws JSONException {
        List<InAppSingleMessage> list = new ArrayList<>();
        if (mJSONObject != null) {
            JSONArray blockingMsgsArray = mJSONObject.optJSONArray(BLOCKING);
            if (blockingMsgsArray != null) {
                for (int i = 0, size = blockingMsgsArray.length(); i < size; i++) {
                    // optJSONObject returns null for entries that are not objects, and those
                    // entries are skipped rather than failing the parse.
                    JSONObject json = blockingMsgsArray.optJSONObject(i);
                    if (json != null) {
                        list.add(parseMessage(json));
                    }
                }
            }
        }

        return list;
    }

    private InAppSingleMessage parseMessage(JSONObject json) throws JSONException {
        InAppSingleMessage singleMessage = new InAppSingleMessage();
        // getString and getInt throw JSONException when a key is absent or its value can't be
        // converted. So one entry lacking content, maxViewCount, priority or id fails the whole
        // call.
        singleMessage.setContentUrl(json.getString(KEY_CONTENT));
        singleMessage.setMaxViewCount(json.getInt(KEY_MAXVIEWCOUNT));
        singleMessage.setPriority(json.getInt(KEY_PRIORITY));
        singleMessage.setId(json.getInt(KEY_ID));
        return singleMessage;
    }

    public static InAppMessages parseMessages(JSONObject jsonObject) throws JSONException {
        InAppMessages inAppMessages = new InAppMessages();
        InAppMessagesParser parser = new InAppMessagesParser(jsonObject);
        // News entries are parsed before blocking ones. If news parsing throws, the blocking array
        // is never read.
        inAppMessages.setNewsFlashMessages(parser.parseNewsMessages());
        inAppMessages.setBlockingFlashMessages(parser.parseBlockingMessages());
        return inAppMessages;
    }

    private List<InAppSingleMessage> parseNewsMessages() throws JSONException {
        List<InAppSingleMessage> list = new ArrayList<>();
        if (mJSONObject != null) {
            JSONArray newsMsgsArray = mJSONObject.optJSONArray(NEWS_FLASH);
            if (newsMsgsArray != null) {
                for (int i = 0, size = newsMsgsArray.length(); i < size; i++) {
                    JSONObject json = newsMsgsArray.optJSONObject(i);
                    if (json != null) {
                        list.add(parseMessage(json));
                    }
                }
            }
        }
        return list;
    }
}
