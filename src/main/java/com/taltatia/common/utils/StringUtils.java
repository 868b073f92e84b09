/*
 * Joins the elements of a JSON array into one newline-separated string with no trailing newline.
 */
package com.taltatia.common.utils;

import org.json.JSONArray;
import org.json.JSONException;

public class StringUtils {
    public static final char NEW_LINE = '\n';

    private static void appendWithNewLine(StringBuilder builder, String append) {
        builder.append(append);
        builder.append('\n');
    }

    public static String jsonArrayToSeparatedString(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null || jsonArray.length() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Every element except the last gets a trailing newline, and the last is appended without
        // one. For example, ["a","b"] gives "a\nb", and a null or empty array returns "" before
        // this loop.
        for (int i = 0; i < jsonArray.length() - 1; ++i ) {
            appendWithNewLine(builder, jsonArray.getString(i));
        }
        builder.append(jsonArray.getString(jsonArray.length() - 1));
        return builder.toString();
    }
}
