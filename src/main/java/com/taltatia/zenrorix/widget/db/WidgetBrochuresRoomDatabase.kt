/*
 * Declares the Room database type that exposes the brochure DAO.
 */
package com.taltatia.zenrorix.widget.db

import androidx.room.RoomDatabase
import dao.WidgetBrochureDao

abstract class WidgetBrochuresRoomDatabase : RoomDatabase() {

    abstract fun widgetBrochureDao(): WidgetBrochureDao
}
