/*
 * Wraps a Room database of favorites, their brochure pages and retailer ticker requests behind
 * RxJava types, so most queries run when subscribed rather than when the method is called. Reads
 * load a favorite row first, then fetch its brochure rows in a second query and assign them to the
 * mutable brochures field. Writes that touch both tables run inside runInTransaction, so an
 * exception rolls back both halves. The database is built once in the constructor and shared by
 * every method through db.
 */
package com.taltatia.zenrorix.favorites.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.util.TestUtils
import com.taltatia.common.utils.BrochureViewStatsSettings
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Each instance builds its own Room database in init, so callers should share one instance rather
 * than construct several.
 */
@ApplicationScope
class FavoritesDatabaseImpl(
        context: Context,
        private val brochureViewStatsSettings: BrochureViewStatsSettings
) : FavoritesDatabase {

    private val db: FavoritesRoomDatabase

    init {
        val builder = Room.databaseBuilder(context, FavoritesRoomDatabase::class.java, DATABASE_NAME)

        builder.addMigrations(FavoriteMigrations.MIGRATION_8_9)
        builder.addMigrations(FavoriteMigrations.MIGRATION_9_10)
        builder.addMigrations(FavoriteMigrations.MIGRATION_10_11)
        builder.fallbackToDestructiveMigration()

        // Room rejects queries on the main thread by default; the check is lifted only under JUnit
        // so tests can call the DAOs synchronously.
        if (TestUtils.isJunitMode) {
            builder.allowMainThreadQueries()
        }

        db = builder.build()
    }

    /**
     * The favorite row is inserted first because its generated id is needed for the returned copy;
     * each brochure keeps the favoriteId it already carries, and only the returned copies get
     * their new row ids.
     */
    override fun insert(favorite: FavoriteDatabaseModel): Single<FavoriteDatabaseModel> =
        Single.fromCallable {
            // A failing brochure insert throws out of the transaction and also rolls back the
            // favorite row inserted just before.
            db.runInTransaction(Callable<FavoriteDatabaseModel> {
                val id = db.favoriteDao().insert(favorite)

                val result = favorite.copy(id = id)

                result.brochures = favorite.brochures.map {
                    it.copy(id = db.favoriteBrochureDao().insert(it))
                }

                result
            })
        }

    /**
     * The whole list shares one transaction, so one failure undoes every favorite inserted before
     * it; the result keeps the input order.
     */
    override fun insert(favorites: List<FavoriteDatabaseModel>): Single<List<FavoriteDatabaseModel>> = Single.fromCallable {
        db.runInTransaction(Callable<List<FavoriteDatabaseModel>> {
            favorites.map { favorite ->
                val id = db.favoriteDao().insert(favorite)

                val result = favorite.copy(id = id)

                result.brochures = favorite.brochures.map {
                    it.copy(id = db.favoriteBrochureDao().insert(it))
                }

                result
            }
        })
    }

    /**
     * The two lookups run as separate callables, not in one transaction; the loaded object itself
     * is mutated and returned with its brochures attached.
     */
    override fun getFavorite(id: Long): Single<FavoriteDatabaseModel> =
            Single.fromCallable { db.favoriteDao().getFavorite(id) }
                    .flatMap { favorite ->
                        Single.fromCallable { db.favoriteBrochureDao().getBrochuresForFavorite(favorite.id) }
                                .map { brochures ->
                                    favorite.brochures = brochures
                                    favorite
                                }
                    }

    override fun getFavorite(type: FavoriteType, value: String): Single<FavoriteDatabaseModel> {
        // SEARCH matches the subject case-insensitively, e.g. "Milk" finds "milk"; other types try
        // an exact value match and only when that returns null parse the value as a publisher id.
        return when (type) {
            FavoriteType.SEARCH -> {
                Single.fromCallable {
                    db.favoriteDao().getFavoriteByTypeAndSubjectCaseInsensitive(type.name, value)
                }.flatMap { favorite ->
                    Single.fromCallable { db.favoriteBrochureDao().getBrochuresForFavorite(favorite.id) }
                        .map { brochures ->
                            favorite.brochures = brochures
                            favorite
                        }
                }
            }
            else -> {
                Single.fromCallable {
                    db.favoriteDao().getFavoriteByTypeAndValue(type.name, value)
                            ?: db.favoriteDao().getFavoriteByTypeAndPublisherId(type.name, value.toLong())
                }.flatMap { favorite ->
                    Single.fromCallable { db.favoriteBrochureDao().getBrochuresForFavorite(favorite.id) }
                        .map { brochures ->
                            favorite.brochures = brochures
                            favorite
                        }
                }
            }
        }
    }

    /**
     * Unlike getFavorite, this matches on the subject, not the value: case-insensitively for
     * SEARCH, exactly for every other type.
     */
    override fun getFavoriteByName(type: FavoriteType, name: String): Single<FavoriteDatabaseModel> {
        if(type == FavoriteType.SEARCH) {
            return Single.fromCallable {
                db.favoriteDao().getFavoriteByTypeAndSubjectCaseInsensitive(type.name, name)
            }.flatMap { favorite ->
                Single.fromCallable { db.favoriteBrochureDao().getBrochuresForFavorite(favorite.id) }
                    .map { brochures ->
                        favorite.brochures = brochures
                        favorite
                    }
            }
        } else {
            return Single.fromCallable {
                db.favoriteDao().getFavoriteByTypeAndSubject(type.name, name)
            }.flatMap { favorite ->
                Single.fromCallable { db.favoriteBrochureDao().getBrochuresForFavorite(favorite.id) }
                    .map { brochures ->
                        favorite.brochures = brochures
                        favorite
                    }
            }
        }
    }

    override fun getBrochureIds(favoriteId: Long): Single<List<Long>> = Single
            .fromCallable { db.favoriteBrochureDao().getBrochureIdsForFavorite(favoriteId) }

    /**
     * Maybe.fromCallable completes empty when the DAO returns null, so no match is not an error.
     */
    override fun getFirstFavoriteForBrochureId(brochureId: Long): Maybe<FavoriteDatabaseModel> =
            Maybe.fromCallable { db.favoriteDao().getFavoriteForBrochureId(brochureId) }

    /**
     * Replaces one favorite's brochure set, taking the favorite id from the first element; an
     * empty list passes 0 to the delete.
     */
    override fun updateFavoriteBrochure(brochures: List<FavoriteBrochureDatabaseModel>) =
            Completable.fromAction {
                db.runInTransaction {
                    db.favoriteBrochureDao().deleteForFavorite(brochures.firstOrNull()?.favoriteId ?: 0)

                    // Entries with a favoriteId of 0 or less are skipped and never inserted.
                    brochures
                            .filter { it.favoriteId > 0 }
                            .forEach {
                                db.favoriteBrochureDao().insert(it)
                                // Rows of other favorites holding the same brochure and page are
                                // overwritten with this entry's data, keeping their own id and
                                // favoriteId; e.g. if favorites 3 and 7 both hold brochure 42 page
                                // 2, updating 3 copies its fields onto 7's row.
                                val otherFavoriteBrochures = db.favoriteBrochureDao().getBrochuresForBrochureIdAndPage(it.brochureId, it.page)
                                        .filter { other -> other.favoriteId != it.favoriteId }
                                        .map { other -> it.copy(id = other.id, favoriteId = other.favoriteId) }

                                if (otherFavoriteBrochures.isNotEmpty()) {
                                    db.favoriteBrochureDao().updateAll(otherFavoriteBrochures.toTypedArray())
                                }
                            }
                }
            }

    override fun isBrochureInFavorite(brochureId: Long): Single<Boolean> {
        return Single.fromCallable { db.favoriteBrochureDao().getBrochureFavoritesCountForBrochureId(brochureId) }
                .map { it > 0 }
    }

    /**
     * If the lookup fails, the error passes through and nothing is deleted.
     */
    override fun deleteFavorite(type: FavoriteType, value: String): Completable {
        return getFavorite(type, value)
                .flatMapCompletable(this::deleteFavorite)
    }

    /**
     * No brochure lists are attached here, unlike the Rx reads.
     */
    override fun getFavoritesLiveData(): LiveData<List<FavoriteDatabaseModel>> = db.favoriteDao().getAllLiveData()

    /**
     * flatMap can interleave the per-favorite queries, so the output order comes only from the two
     * sorts below.
     */
    override fun getOrderedFavoriteList(): Flowable<List<FavoriteDatabaseModel>> =
            Single.fromCallable { db.favoriteDao().getAll() }
                    .flatMapObservable { Observable.fromIterable(it) }
                    .flatMap { favorite ->
                        Single.fromCallable { db.favoriteBrochureDao().getBrochuresForFavorite(favorite.id) }
                                .flatMapObservable { Observable.fromIterable(it) }
                                .map {
                                    // The read flag comes from BrochureViewStatsSettings at load
                                    // time and is not stored in the database.
                                    it.copy(isRead = brochureViewStatsSettings.isReadBrochure(it.brochureId))
                                }
                                .toList().toObservable()
                                .map { brochures ->
                                    favorite.brochures = brochures
                                    favorite
                                }
                    }
                    .sorted { f1, f2 ->
                        f1.subject.compareTo(f2.subject, true)
                    }
                    .sorted { f1, f2 ->
                        (if (f1.brochures.size == f2.brochures.size) {
                            0
                        } else if (f1.brochures.isEmpty()) {
                            1
                        } else if(f2.brochures.isEmpty()){
                            -1
                        } else {
                            0
                        })
                    }
                    .toList()
                    .toFlowable()

    override fun dropFavorites(): Completable {
        return Completable.fromCallable {
            // Brochure rows are cleared before favorite rows, in one transaction, so neither table
            // is left cleared alone.
            db.runInTransaction {
                db.favoriteBrochureDao().clearAll()
                db.favoriteDao().clearAll()
            }
        }
    }

    override fun isInFavorite(type: FavoriteType, value: String): Single<Boolean> =
        when (type) {
            // MANUFACTURER counts by case-insensitive subject here, whereas getFavorite looks it
            // up by value or publisher id.
            FavoriteType.SEARCH, FavoriteType.MANUFACTURER -> {
                Single.fromCallable {
                    db.favoriteDao().getFavoriteCountByTypeAndSubjectCaseInsensitive(type.name, value)
                }.map { it > 0 }
            }
            else -> {
                Single.fromCallable {
                    // fall back to the publisher id when nothing matches the value
                    val count = db.favoriteDao().getFavoriteCountByTypeAndValue(type.name, value)
                    if (count == 0) {
                        // toLong is only reached when the value count is 0; a non-numeric value
                        // then fails the Single.
                        db.favoriteDao().getFavoriteCountByTypeAndPublisherId(type.name, value.toLong())
                    } else {
                        count
                    }
                }.map { it > 0 }
            }
        }


    override fun isInRequestDb(retailerId: Long): Single<Boolean> = Single
            .fromCallable { db.tickerRequestDao().getTickerCountForRetailerid(retailerId) }
            .map { it > 0 }

    override fun removeTickerRequest(retailerId: Long): Completable = Completable.fromCallable {
            db.tickerRequestDao().removeRetailerRequest(retailerId)
    }

    /**
     * toLong runs before any Single exists, so a non-numeric value throws to the caller instead of
     * arriving as an onError.
     */
    override fun isInRequestDb(favorite: FavoriteDatabaseModel): Single<Boolean> = isInRequestDb(favorite.value.toLong())

    /**
     * toInt is evaluated eagerly in let, so a non-numeric value or one beyond the Int range throws
     * at call time; the returned request carries the generated row id.
     */
    override fun insertRequest(favorite: FavoriteDatabaseModel): Single<TickerRequestDatabaseModel> =
            TickerRequestDatabaseModel(retailerName = favorite.subject, retailerId = favorite.value.toInt()).let { request ->
                Single.fromCallable { db.tickerRequestDao().insert(request) }
                        .map { request.copy(id = it) }
            }

    override fun dropRequests(): Completable {
        return Completable.fromCallable { db.tickerRequestDao().clearAll() }
    }

    override fun filterFavoriteBrochures(brochureIds: List<Long>): Single<List<Long>>
            = Single.fromCallable { db.favoriteBrochureDao().filterFavoriteBrochures(brochureIds) }

    /**
     * Brochure rows go first, keyed by favorite.id, then the favorite row, both in one
     * transaction.
     */
    override fun deleteFavorite(favorite: FavoriteDatabaseModel) =
            Completable.fromCallable {
                db.runInTransaction {
                    db.favoriteBrochureDao().deleteForFavorite(favorite.id)
                    db.favoriteDao().delete(favorite)
                }
            }

    companion object {
        // Not "favorites": the app's favourites database (app.favorites2, version 14) keeps that
        // file, and this older version 11 schema opening it wiped it destructively.
        private const val DATABASE_NAME = "legacyFavorites"
    }
}
