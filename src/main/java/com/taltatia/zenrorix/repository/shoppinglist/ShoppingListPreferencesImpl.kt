/*
 * Keeps ShoppingListSavings as a JSON string in a private SharedPreferences file. The file is
 * opened by a cached Single, and its first run also fills the lateinit field. The savings getter
 * maps the stored string to an object. savePreferences writes straight away when the field is set;
 * otherwise it first subscribes to the Single on the io scheduler.
 */
package com.taltatia.zenrorix.repository.shoppinglist

import android.content.Context
import android.content.SharedPreferences
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.zenrorix.rx.SchedulersProvider
import io.reactivex.Single

@ApplicationScope
class ShoppingListPreferencesImpl(context: Context,
                                  private val schedulersProvider: SchedulersProvider,
                                  private val jsonSerializer: JsonSerializer) : ShoppingListPreferences {
    companion object {
        private const val PREFERENCES_FILE = "shoppingListPreferences"
        private const val SAVINGS_KEY = "savings"
    }

    /**
     * Assigned only inside the Single's callable, so it must be checked with isInitialized before
     * direct use.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * cache() makes getSharedPreferences run at most once, and later subscribers get the same
     * instance.
     */
    private val sharedPreferencesObservable = Single.fromCallable {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
        sharedPreferences
    }.cache()

    /**
     * apply() queues the write to disk and does not wait for it.
     */
    private fun setSavings(sharedPreferences: SharedPreferences, savings: ShoppingListSavings) =
            sharedPreferences.edit().putString(SAVINGS_KEY, jsonSerializer.toJson(savings)).apply()

    override val savings: Single<ShoppingListSavings>
        get() = sharedPreferencesObservable
                .map { it.getString(SAVINGS_KEY, "") }
                .map {
                    // A missing key yields the "" default, which becomes a fresh
                    // ShoppingListSavings instead of a parse.
                    if (it.isEmpty()) {
                        ShoppingListSavings()
                    } else {
                        jsonSerializer.fromJson(it, ShoppingListSavings::class.java)
                    }
                }

    override fun savePreferences(savings: ShoppingListSavings) {
        if (::sharedPreferences.isInitialized) {
            setSavings(sharedPreferences, savings)
        } else {
            // The write runs only when the Single emits, by which point the callable has set
            // sharedPreferences.
            sharedPreferencesObservable
                    .subscribeOn(schedulersProvider.io)
                    .subscribe { _ -> setSavings(sharedPreferences, savings) }
        }
    }
}
