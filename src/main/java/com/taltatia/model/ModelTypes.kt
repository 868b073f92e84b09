package com.taltatia.model

/** The brochure kinds under the name this package's callers use. */
typealias BrochureType = app.brochure9.BrochureType

/** The price kinds of a deal under the name this package's callers use. */
typealias DealType = app.brochure9.PriceType

/** How often a deal repeats, under the name this package's callers use. */
typealias Frequency = app.brochure9.UpdateFrequency
