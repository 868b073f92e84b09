/*
 * Writes one publisher favorite through a repository and closes the database. It then reopens the
 * file of the same name with a new repository, checks that the favorite is read back and that
 * removing it clears it. The open helper registers the migrations from 8 to 14.
 */
package app.favorites

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.SearchTarget
import app.brochure9.SimpleFavorite
import app.brochure9.SimpleFavoriteIds
import com.taltatia.common.cache.CacheManager
import com.taltatia.core.favorites.db.FavoritesRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the favorites rest on, on the "favorites" Room file as the app opens it: a favorite
 * survives a restart, and removing it deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesRepositoryRulesTest {

    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    private fun open() = Room.databaseBuilder(context, FavoritesRoomDatabase::class.java, "favorites")
        .addMigrations(
            FavoriteMigrations.migration8To9, FavoriteMigrations.migration9To10,
            FavoriteMigrations.migration10To11, FavoriteMigrations.migration11To12,
            FavoriteMigrations.migration12To13, FavoriteMigrations.migration13To14,
        )
        .build()

    private fun repository(db: FavoritesRoomDatabase) =
        FavoritesRepository(CacheManager(GlobalScope), db, Dispatchers.Default, Dispatchers.IO)

    @Test
    fun favoriteSurvivesRestartAndRemovalDeletesIt() = runBlocking {
        val favorite = SimpleFavorite(
            FavoriteId("fav-1"), SearchTarget.PUBLISHER, "101", 52.52, 13.405,
            listOf(SimpleFavoriteIds(BrochureId("b-1")))
        )
        // The first database is closed before the second one opens, and each repository gets its
        // own CacheManager. The later reads can therefore only see what reached the file.
        open().also { db ->
            repository(db).syncBrochure(favorite)
            db.close()
        }

        val db = open()
        val repository = repository(db)
        assertEquals(listOf("101"), repository.getAllEntries().map { it.value })
        // hasFavorite is given the target as the string "publisher", while the favorite was stored
        // with SearchTarget.PUBLISHER. Both are expected to refer to the same entry.
        assertTrue(repository.hasFavorite("publisher", "101"))

        repository.removeEntry(SearchTarget.PUBLISHER, "101")
        assertFalse(repository.hasFavorite("publisher", "101"))
        db.close()
    }
}
