/*
 * Schema version read by ShoppingListDatabase; JvmName fixes the Java class name.
 */
@file:JvmName("ShoppingListDatabaseKt")

package com.taltatia.zenrorix.shoppinglist.database

internal const val DATABASE_VERSION = 18
