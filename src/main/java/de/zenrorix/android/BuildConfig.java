package de.zenrorix.android;

import java.util.Locale;

public final class BuildConfig {

    public static final Locale locale = Locale.FRENCH;
}
