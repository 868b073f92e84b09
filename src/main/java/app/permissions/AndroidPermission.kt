/*
 * Pairs an Android permission name with the lowest SDK level where it applies.
 */
package app.permissions

data class AndroidPermission constructor(val permissionName: String, val minSdk: Int)
