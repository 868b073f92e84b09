/*
 * Declares the contract for reading and changing favorites. Reads come back as RxJava Single or
 * Observable streams or as LiveData, and changes as Completable or as calls with no return value.
 * The companion holds shared string keys and action values.
 */
package com.taltatia.zenrorix.repository.favorites

import android.app.Activity
import android.content.Context

import androidx.core.util.Pair
import androidx.lifecycle.LiveData

import com.taltatia.zenrorix.favorites.data.Favorable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FavoriteRepository {

    /**
     * Plain string constants, so senders and receivers match only when both use these exact
     * values.
     */
    companion object {
        const val INTENT_NOTIFICATION: String = "FavoriteIntentServiceFinished"
        const val ACTION_KEY: String = "key_action"
        const val ACTION_KEY_AMOUNT_OF_BROCHURES: String = "brochure_amount"
        const val ACTION_ERROR: String = "error_favorite"
        const val ACTION_ADDED_HIDDEN: String = "hidden_favorite"
        const val ACTION_ADDED_FAVORITE: String = "added_favorite"
        const val ACTION_REMOVED_FAVORITE: String = "removed_favorite"
        const val ACTION_FINISHED_LOADING: String = "finished_loading"

        /**
         * Each of these strings equals its constant's name.
         */
        const val IMPLICIT: String = "IMPLICIT"
        const val EXPLICIT: String = "EXPLICIT"

        const val ACTION_OPT_OUT: String = "USER_OPT_OUT"
    }

    fun update(force: Boolean)
    fun markBrochureAsRead(brochureId: Long, viewType: String): Completable
    fun getFavorites(): Single<List<FavoriteModel>>
    fun getFavoritesLiveData(): LiveData<List<FavoriteModel>>
    /**
     * Emits String values rather than models, so an observer receives only a text signal for each
     * change.
     */
    fun getFavoriteChangeObservable(): Observable<String>
    fun getFavoriteCreationLocation(brochureId: Long): Single<Pair<Double, Double>>
    fun getTotalUnreadCount(): Single<Long>
    fun isBrochureFavorited(brochureId: Long): Single<Boolean>
    fun isFavorited(favorable: Favorable): Single<Boolean>
    fun addRetailerRequest(source: String, value: String)
    fun showProfileOptInDialog(context: Context)
    fun showProfileOptOutDialog(context: Context)
    fun privacyAwareToggleFavorite(source: String, favorable: Favorable, activity: Activity)
    /**
     * In Kotlin a three-argument call resolves to the overload above, because that one needs no
     * default; this one is chosen only when showFeedback is passed.
     */
    fun privacyAwareToggleFavorite(source: String, favorable: Favorable, activity: Activity, showFeedback: Boolean = true)
    /**
     * Unlike the toggle methods, this takes a nullable source.
     */
    fun addFavorite(favorable: Favorable, source: String?): Completable
    fun filterFavoriteBrochures(brochureIds: List<Long>): Single<List<Long>>
}
