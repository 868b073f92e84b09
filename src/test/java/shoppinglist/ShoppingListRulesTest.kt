package shoppinglist

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.preferences.SharedPreferencesStore
import app.savings.SavingsStorage
import app.serialization.GsonHelper
import app.shoppinglist2.AddItemUseCase
import app.shoppinglist2.CheckItemUseCase
import app.shoppinglist2.DeleteShoppingListItemUseCase
import app.tracking.events4.OfferPlacement
import app.tracking2.TrackingEventProcessor
import com.taltatia.common.cache.CacheManager
import com.taltatia.common.event.TrackingEvent
import com.taltatia.core.shoppinglist.db.ShoppingListRoomDatabase
import com.taltatia.settings.SettingsModule
import com.taltatia.zenrorix.shoppinglist.exceptions.ExistingShoppingListItemException
import datetime.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shoppinglist.sync.ShoppingListRepository

/**
 * The rules the shopping list rests on, on its Room file as the app opens it: a title is listed
 * once, adding a checked title again unchecks it, checked items stay checked across a restart,
 * and removing the checked items or one item deletes their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListRulesTest {

    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<TrackingEvent>()
    private val tracker = object : TrackingEventProcessor {
        override val events: Flow<TrackingEvent> = emptyFlow()
        override fun track(event: TrackingEvent) { this@ShoppingListRulesTest.events += event }
        override fun updateSuspended(value: Boolean) = Unit
    }
    private var imageSyncs = 0
    private lateinit var db: ShoppingListRoomDatabase

    @Before
    fun setUp() {
        startKoin { androidContext(context) }
        db = open()
    }

    @After
    fun tearDown() {
        db.close()
        stopKoin()
    }

    private fun open() = Room.databaseBuilder(context, ShoppingListRoomDatabase::class.java, "shoppingList").build()

    private fun repository() = ShoppingListRepository(
        CacheManager.generate(),
        db,
        Clock(),
        SavingsStorage(SharedPreferencesStore(context, "shopping_list_test"), GsonHelper(), Dispatchers.Unconfined),
    ) { imageSyncs++ }

    @Test
    fun itemsAreListedOnceCheckedAcrossARestartAndDeleted() = runBlocking {
        val settings = SettingsModule(false).appSettings
        var repository = repository()
        var check = CheckItemUseCase(repository, tracker, Clock(), settings, Dispatchers.Unconfined)
        val add = AddItemUseCase(repository, tracker, check)

        assertEquals(true, add.add("Milk", OfferPlacement.OFFER_ON_SHOPPING_PLANNER).getOrThrow())
        assertEquals(true, add.add("Bread", OfferPlacement.OFFER_ON_SHOPPING_PLANNER).getOrThrow())
        assertTrue(add.add("Milk", OfferPlacement.OFFER_ON_SHOPPING_PLANNER).exceptionOrNull() is ExistingShoppingListItemException)
        assertEquals(2, imageSyncs)

        val milk = repository.findItemByTitle("Milk")!!
        check.setChecked(milk.id, true).getOrThrow()

        // A restart: the file is opened again.
        db.close()
        db = open()
        repository = repository()
        check = CheckItemUseCase(repository, tracker, Clock(), settings, Dispatchers.Unconfined)
        assertEquals(listOf("Bread" to false, "Milk" to true), repository.getAllItems().map { it.title to it.isChecked }.sortedBy { it.first })

        // Adding a checked title again puts it back on the list instead of a second row.
        assertEquals(false, AddItemUseCase(repository, tracker, check).add("Milk", OfferPlacement.OFFER_ON_SHOPPING_PLANNER).getOrThrow())
        assertEquals(listOf(false, false), repository.getAllItems().map { it.isChecked })

        check.setChecked(repository.findItemByTitle("Bread")!!.id, true).getOrThrow()
        DeleteCheckedItemsUseCase(repository, tracker, Dispatchers.Unconfined)()
        assertEquals(listOf("Milk"), repository.getAllItems().map { it.title })

        val removed = DeleteShoppingListItemUseCase(repository, tracker, Dispatchers.Unconfined)
            .deleteItem(repository.findItemByTitle("Milk")!!.id, OfferPlacement.OFFER_ON_SHOPPING_PLANNER).getOrThrow()
        assertEquals("Milk", removed.title)
        assertTrue(repository.getAllItems().isEmpty())
        assertTrue(DeleteShoppingListItemUseCase(repository, tracker, Dispatchers.Unconfined)
            .deleteItem(removed.id, OfferPlacement.OFFER_ON_SHOPPING_PLANNER).isFailure)
    }
}
