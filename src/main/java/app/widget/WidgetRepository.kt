package app.widget

import androidx.room.withTransaction
import app.brochure.WidgetBrochureEntity
import com.taltatia.zenrorix.widget.db.WidgetBrochuresRoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The widget's stored brochure lists, one per widget type, in the widget Room database.
 */
class WidgetRepository(
    private val widgetBrochuresDatabase: WidgetBrochuresRoomDatabase,
    private val coroutineDispatchers: CoroutineDispatcher,
) {

    suspend fun getBrochures(type: Int): List<WidgetBrochureEntity> = withContext(coroutineDispatchers) {
        widgetBrochuresDatabase.widgetBrochureDao().getByType(type)
    }

    /**
     * Replaces the stored list of this type with the new one, in one transaction.
     */
    suspend fun saveBrochures(type: Int, brochures: List<WidgetBrochureEntity>) = withContext(coroutineDispatchers) {
        widgetBrochuresDatabase.withTransaction {
            val dao = widgetBrochuresDatabase.widgetBrochureDao()
            dao.deleteByType(type)
            brochures.forEach { dao.insertAndReturnId(it) }
        }
    }
}
