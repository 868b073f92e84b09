/*
 * Holds location opt-in, location mechanism and push opt-in as integer codes, which Gson writes
 * under snake_case keys.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class PermissionsSettingSnippet(
	@SerializedName("location_opt_in")
	val locationOptIn: Int,
	@SerializedName("user_location_mechanism")
	val locationOption: Int,
	@SerializedName("push_opt_in")
	val pushOptIn: Int,
) : Snippet(OBJECT_FIELD_NAME) {

	/**
	 * Integer codes for real or custom location and for enabled or disabled notifications.
	 */
	companion object {

		const val LOCATION_REAL = 1
		const val LOCATION_CUSTOM = 2
		const val NOTIFICATIONS_ENABLED = 1
		const val NOTIFICATIONS_DISABLED = 2

		private const val OBJECT_FIELD_NAME = "permissions_setting"
	}
}
