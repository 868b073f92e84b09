package preferences.datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import rg.S_2

/**
 * Delegate class responsible for providing a read only [N.f_2] property of [Q.d_2],
 * created once per delegate.
 *
 * @param name The name of the preferences. This name is used for the preferences file name.
 * @param corruptionHandler The [O.b_2] handed to the data store, or null.
 * @param produceMigrations Producer of the [N.d_2]s handed to the data store.
 * @param scope The scope handed to the data store.
 */
internal class PreferenceDataStoreDelegate constructor(
    private val name: String,
    private val corruptionHandler: O.b_2<Q.d_2>?,
    private val produceMigrations: (Context) -> List<N.d_2<Q.d_2>>,
    private val scope: S_2
) : ReadOnlyProperty<Context, N.f_2<Q.d_2>> {

    /** The singleton [N.f_2] for this property. */
    @Volatile
    private var cached: N.f_2<Q.d_2>? = null

    /** Lock used to sync across check and set of the singleton. */
    private val lock = Any()

    public override operator fun getValue(thisRef: Context, property: KProperty<*>):
            N.f_2<Q.d_2> {
        // The volatile read skips the lock once the store exists. The second check inside the lock
        // stops two racing threads from each building a store.
        return cached ?: synchronized(lock) {
            if (cached == null) {
                // Migrations and the file producer get the application context, never the possibly
                // short-lived receiver.
                val applicationContext = thisRef.applicationContext
                cached = Q.c_2.a(
                    corruptionHandler,
                    produceMigrations(applicationContext),
                    scope
                ) {
                    applicationContext.preferencesFile(name)
                }
            }
            // This is non-null here because it was set under the lock, either now or earlier.
            cached
        }!!
    }
}
