package app.help

/**
 * What the help screens show and where their support requests go: the texts of the location help
 * dialogs, and the help centre account with the ids of its ticket fields.
 */
interface HelpConfig {
    val locationHelpTitle: String
    val locationPermanentlyDeniedText: String
    val locationHelpPositiveButton: String
    val locationHelpBackgroundTitle: String
    val locationHelpBackgroundPositiveButton: String
    val locationHelpBackgroundNegativeButton: String
    val helpBackgroundLocationRationaleTitle: String
    val helpLocationTitle: String
    val helpNegativeButton: String
    val helpLocationMessage: String
    val helpBackgroundMessage: String
    val helpPositiveButton: String

    // The help centre account; the same values as the com_zendesk_sdk_* and zendesk_*_id strings.
    val zendeskUrl: String get() = "http://127.0.0.1/"
    val applicationId: String get() = "support-app"
    val oauthClientId: String get() = "support-client"
    val appVersionFieldId: String get() = "1001"
    val osVersionFieldId: String get() = "1002"
    val platformFieldId: String get() = "1003"
    val deviceModelFieldId: String get() = "1004"
    val installationIdFieldId: String get() = "1005"
    val blankFieldId: String get() = "1006"
    val locationFieldId: String get() = "1007"
    val latitudeFieldId: String get() = "1008"
    val longitudeFieldId: String get() = "1009"
}
