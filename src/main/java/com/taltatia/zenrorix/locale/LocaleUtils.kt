package com.taltatia.zenrorix.locale

/** The app's locale helpers, under the name this package's callers use. */
typealias LocaleUtils = com.taltatia.common.locale.LocaleUtils
