/*
 * Converts dates to and from the text form given by DateHelper.dateDbFormat(); null input, and
 * text that cannot be parsed, both give null instead of an exception.
 */
package com.taltatia.zenrorix.shoppinglist.database;

import com.taltatia.common.utils.DateHelper;

import java.text.ParseException;
import java.util.Date;

public class BrochureExpirationDateConverter {

    public Date stringToDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return DateHelper.dateDbFormat().parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * This overload goes the other way and formats a Date into text; any exception thrown while
     * formatting is swallowed and also reported as null.
     */
    public String stringToDate(Date date) {
        if (date == null) {
            return null;
        }
        try {
            return DateHelper.dateDbFormat().format(date);
        } catch (Exception e) {
            return null;
        }
    }
}
