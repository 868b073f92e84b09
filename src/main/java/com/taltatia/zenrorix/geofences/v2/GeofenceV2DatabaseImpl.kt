/*
 * Wraps a Room database of geofence notifications in RxJava types. Each DAO call runs inside
 * fromCallable, so it is deferred until subscription, and any exception it throws reaches the
 * subscriber as an error.
 */
package com.taltatia.zenrorix.geofences.v2

import android.content.Context

import androidx.room.Room

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.util.TestUtils
import com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel

import io.reactivex.Completable
import io.reactivex.Single

@ApplicationScope
class GeofenceV2DatabaseImpl(context: Context): GeofenceV2Database {

    /**
     * If the schema version does not match, Room drops and rebuilds the tables instead of failing.
     * Main-thread queries are allowed only in JUnit mode.
     */
    private val db = Room.databaseBuilder(
            context,
            GeofenceV2RoomDatabase::class.java,
            DATABASE_NAME
    )
            .fallbackToDestructiveMigration()
            .apply { if (TestUtils.isJunitMode) allowMainThreadQueries() }
            .build()

    companion object {
        const val DATABASE_NAME = "geofenceV2"
    }

    override fun getAll(): Single<List<NotificationDatabaseModel>> =
            Single.fromCallable {
                db.notificationDao().getAll()
            }

    override fun delete(notificationIds: List<Long>): Completable =
            Completable.fromCallable {
                db.notificationDao().delete(notificationIds)
            }

    override fun insert(notification: NotificationDatabaseModel): Single<NotificationDatabaseModel> =
            Single.fromCallable {
                // The DAO's return value becomes the row id of an emitted copy, so the caller sees
                // the generated key and the passed model stays unchanged.
                db.notificationDao().insert(notification)
            }.map { id -> notification.copy(id = id) }
}
