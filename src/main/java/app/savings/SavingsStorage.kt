/*
 * Stores shopping list savings as one JSON string under a single key in a key-value store. Saving
 * maps the domain object to its DTO and serializes it; loading reads the string on the given
 * dispatcher, deserializes the DTO and maps it back.
 */
package app.savings

import app.preferences.KeyValueStore
import app.serialization.GsonHelper
import app.shoppinglist.domain.ShoppingListSavings
import kotlinx.coroutines.withContext
import app.logging.Logger
import shoppinglist.savings.ShoppingListSavingsDto
import shoppinglist.savings.toDomain
import shoppinglist.savings.toDto
import kotlin.coroutines.CoroutineContext

class SavingsStorage(
    private val storage: KeyValueStore,
    private val serializer: GsonHelper,
    private val dispatcher: CoroutineContext,
) {

    suspend fun loadSavings(): ShoppingListSavings = withContext(dispatcher) {
        load()
    }

    /**
     * Unlike loadSavings, this writes on the caller's thread, since it does not switch dispatcher.
     */
    fun saveSavings(savings: ShoppingListSavings) {
        storage.putString(SAVINGS_KEY, serializer.toJson(savings.toDto()))
    }

    // Falls back to empty savings when nothing is stored or the stored JSON cannot be read.
    private fun load(): ShoppingListSavings {
        // orEmpty turns a null result into an empty string, so null and empty values both give
        // empty savings.
        val stored = storage.getString(SAVINGS_KEY, "").orEmpty()
        return if (stored.isEmpty()) {
            ShoppingListSavings()
        } else {
            try {
                serializer.fromJson(stored, ShoppingListSavingsDto::class.java).toDomain()
            } catch (throwable: Throwable) {
                // Catching Throwable also covers failures raised while mapping the DTO to the
                // domain type.
                Logger.error(throwable, "Could not deserialize shopping list savings").log()
                ShoppingListSavings()
            }
        }
    }

    companion object {
        private const val SAVINGS_KEY = "savings"
    }
}
