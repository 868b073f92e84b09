/*
 * Pairs an Android manifest permission name with a minimum SDK level.
 */
package com.taltatia.security.permissions

internal data class AndroidPermission(val permissionName: String, val minSdk: Int)
