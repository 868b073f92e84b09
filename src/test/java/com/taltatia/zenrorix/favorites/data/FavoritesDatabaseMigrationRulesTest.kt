/*
 * Checks that a version 8 favourites file survives the upgrade and that deleting a favourite also
 * removes its brochure rows. The test writes one favourite, one brochure row and one ticker
 * request straight into SQLite, closes the file, and only then constructs FavoritesDatabaseImpl on
 * it. It reads every row back through the impl's queries before deleting the favourite.
 */
package com.taltatia.zenrorix.favorites.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.taltatia.common.utils.BrochureViewStatsSettingsImpl_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the older favourites database rests on, on the "legacyFavorites" file that
 * FavoritesDatabaseImpl opens: a version 8 file is carried to version 11 with its favourites, their brochures and
 * ticker requests, and deleting a favourite takes its brochure rows with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesDatabaseMigrationRulesTest {

    /**
     * A getter, so each use asks ApplicationProvider for the application of the running
     * Robolectric sandbox.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    private fun writeVersion8File() {
        // openOrCreateDatabase creates no folders, and the databases folder may not exist yet in a
        // fresh sandbox.
        val file = context.getDatabasePath("legacyFavorites").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, subject TEXT NOT NULL, type TEXT NOT NULL, value TEXT NOT NULL, lat REAL NOT NULL, lng REAL NOT NULL, zip TEXT NOT NULL, locality TEXT NOT NULL, deactivationLink TEXT NOT NULL, retailerLogoUrl TEXT, retailerLogoWithOffersUrl TEXT, retailerHighResLogoUrl TEXT, retailerHighResLogoWithOffersUrl TEXT, publisherId INTEGER)")
            execSQL("CREATE TABLE favoriteResult (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, favoriteId INTEGER NOT NULL, brochureId INTEGER NOT NULL, page INTEGER NOT NULL, publisherId INTEGER NOT NULL, retailerId INTEGER NOT NULL, retailerName TEXT NOT NULL, publisherName TEXT NOT NULL, largePreview TEXT NOT NULL, validFrom TEXT NOT NULL, validUntil TEXT NOT NULL, publishedFrom TEXT NOT NULL, hideValidity INTEGER NOT NULL, hasCoupons INTEGER NOT NULL, brochureType TEXT NOT NULL)")
            execSQL("CREATE TABLE ticker_request (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, retailerName TEXT NOT NULL, retailerId INTEGER NOT NULL)")
            // Rows are linked by numbers: favorite id 7 matches favoriteResult.favoriteId,
            // brochure 5001 is checked later, and 101 is the retailer value used for the lookups.
            // Version 8 has no uuid column, so the uuid is read back as null.
            execSQL("INSERT INTO favorite VALUES (7, 'Fresh Market', 'RETAILER', '101', 52.5, 13.4, '10115', 'Berlin', '', NULL, NULL, NULL, NULL, 101)")
            execSQL("INSERT INTO favoriteResult VALUES (3, 7, 5001, 1, 101, 101, 'Fresh Market', 'Fresh Market', 'p.jpg', '2026-12-01 00:00:00', '2026-12-31 00:00:00', '2026-12-01 00:00:00', 0, 0, 'normal')")
            execSQL("INSERT INTO ticker_request VALUES (1, 'Fresh Market', 101)")
            // Assigning version sets SQLite's user_version to 8, the number an open helper
            // compares with its own to choose an upgrade.
            version = 8
            // Closed so the impl opens the file without a second connection holding it.
            close()
        }
    }

    @Test
    fun version8FileMigratesWithItsFavoritesAndDeletingOneTakesItsBrochures() {
        writeVersion8File()
        val db = FavoritesDatabaseImpl(context, BrochureViewStatsSettingsImpl_Factory.newInstance(context))

        // blockingFirst takes the stream's first emission; single() fails unless exactly one
        // favourite came through.
        val favorite = db.getOrderedFavoriteList().blockingFirst().single()
        assertEquals("Fresh Market", favorite.subject)
        assertEquals(null, favorite.uuid)
        // The stored time used a space separator; it comes back with a T separator.
        assertEquals("2026-12-01T00:00:00", favorite.brochures.single().validFrom)
        assertTrue(db.isInRequestDb(101L).blockingGet())
        assertTrue(db.isBrochureInFavorite(5001L).blockingGet())

        // The favourite is deleted by its type and value, not by its id 7, so brochure 5001 can
        // only go with it through the link to that id.
        db.deleteFavorite(FavoriteType.RETAILER, "101").blockingAwait()
        assertFalse(db.isInFavorite(FavoriteType.RETAILER, "101").blockingGet())
        assertFalse(db.isBrochureInFavorite(5001L).blockingGet())
    }
}
