package com.taltatia.zenrorix.favorites.data

import androidx.lifecycle.LiveData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Reads and writes favorites, their brochures and ticker requests as Rx types or LiveData.
 */
interface FavoritesDatabase {

    /**
     * Inserts a new item into the database.
     */
    fun insert(item: FavoriteDatabaseModel): Single<FavoriteDatabaseModel>

    /**
     * Deletes the item from database
     */
    fun deleteFavorite(item: FavoriteDatabaseModel): Completable

    /**
     * Deletes the item with provided [type] and [value] from database
     */
    fun deleteFavorite(type: FavoriteType, value:String): Completable

    /**
     * Inserts list of items into the database.
     */
    fun insert(data: List<FavoriteDatabaseModel>): Single<List<FavoriteDatabaseModel>>

    /**
     * Loads favorite from database based on favoriteType and value
     */
    fun getFavorite(favoriteType: FavoriteType, value: String): Single<FavoriteDatabaseModel>

    /**
     * Loads favorite from database based on name and type
     */
    fun getFavoriteByName(favoriteType: FavoriteType, name: String): Single<FavoriteDatabaseModel>

    /**
     * Loads favorite for given id.
     */
    fun getFavorite(id: Long): Single<FavoriteDatabaseModel>

    fun getFavoritesLiveData(): LiveData<List<FavoriteDatabaseModel>>

    fun getOrderedFavoriteList(): Flowable<List<FavoriteDatabaseModel>>

    /**
     * Completes empty when no favorite holds the brochure.
     */
    fun getFirstFavoriteForBrochureId(brochureId: Long): Maybe<FavoriteDatabaseModel>

    /**
     * Emits a TickerRequestDatabaseModel, not the favorite that was passed in.
     */
    fun insertRequest(data: FavoriteDatabaseModel): Single<TickerRequestDatabaseModel>

    /**
     * There are two overloads: one checks by retailer id, the other by favorite.
     */
    fun isInRequestDb(retailerId: Long): Single<Boolean>

    fun isInRequestDb(data: FavoriteDatabaseModel): Single<Boolean>

    fun getBrochureIds(favoriteId: Long): Single<List<Long>>

    fun updateFavoriteBrochure(brochures: List<FavoriteBrochureDatabaseModel>): Completable

    fun isBrochureInFavorite(brochureId: Long): Single<Boolean>

    fun filterFavoriteBrochures(brochureIds: List<Long>): Single<List<Long>>

    fun removeTickerRequest(retailerId: Long): Completable

    /**
     * Clears every favorite. dropRequests does the same for ticker requests.
     */
    fun dropFavorites(): Completable

    fun dropRequests(): Completable

    /**
     * Matches on type and value together.
     */
    fun isInFavorite(type: FavoriteType, value: String): Single<Boolean>
}
