package dao

import app.brochure.WidgetBrochureEntity

/**
 * Widget brochure rows, one list per widget type; WidgetBrochureDaoImpl is Room's implementation.
 */
interface WidgetBrochureDao {

    /**
     * Inserts or replaces the row with this id; returns its SQLite rowid.
     */
    suspend fun insertAndReturnId(entity: WidgetBrochureEntity): Long

    suspend fun deleteByType(type: Int)

    suspend fun getByType(type: Int): List<WidgetBrochureEntity>
}
