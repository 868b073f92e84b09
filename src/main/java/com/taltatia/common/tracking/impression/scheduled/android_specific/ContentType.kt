/*
 * Content kinds; each maps to a report string through the krakenString extension.
 */
package com.taltatia.common.tracking.impression.scheduled.android_specific

enum class ContentType {
    Offer,
    Brochure,
    DynamicBrochure,
    Banner,
    CashbackOffer,
    BlogArticle,
    NativeDornetec,
}
