/*
 * Creates date formats for the locale given at construction, with a new SimpleDateFormat on every
 * call.
 */
package com.taltatia.common.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatHelper {

    public enum Format {
        DATE_OUT_FORMAT,
        DATE_OUT_FORMAT_US
    }

    private final Locale locale;

    public DateFormatHelper(Locale locale) {
        this.locale = locale;
    }

    /**
     * DATE_OUT_FORMAT puts the day first with dots, as in EEE dd.MM.yy, and DATE_OUT_FORMAT_US
     * puts the month first with slashes.
     */
    public SimpleDateFormat getNewDateFormat(Format dateFormat) {
        switch (dateFormat) {
            case DATE_OUT_FORMAT:
                return new SimpleDateFormat("EEE dd.MM.yy", locale);
            case DATE_OUT_FORMAT_US:
                return new SimpleDateFormat("EEE MM/dd/yy", locale);
            default:
                return null;
        }
    }
}
