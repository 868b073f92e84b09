package app.brochure9

/**
 * <pre class="brush: java">
 *  - DorneTec - > 'dornetec'
 *  - Stories - > 'stories'
 *  - Notification - > 'notification'
 *  - InApp - > 'in_apps'
 *  - Default - > 'dcl_smart_link'
 * </pre>
 */
enum class SmartLinkType {
    /**
     * Wire names come from serialize(), so renaming constants leaves them unchanged.
     */
    DorneTec,
    Stories,
    Notification,
    InApp,
    Default
}
