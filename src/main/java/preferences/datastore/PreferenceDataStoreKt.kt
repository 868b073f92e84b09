package preferences.datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import rg.S_2
import rg.T_2
import rg.c1_2
import rg.i0_2

/**
 * Creates a property delegate that provides a single [N.f_2] of [Q.d_2] for a context.
 *
 * @param name The name of the preferences. This name is used for the preferences file name.
 * @param corruptionHandler The [O.b_2] handed to the data store, or null.
 * @param produceMigrations Produces the migrations for this data store from the application context.
 * @param scope The scope handed to the data store.
 */
public fun preferencesDataStore(
    name: String,
    corruptionHandler: O.b_2<Q.d_2>? = null,
    produceMigrations: (Context) -> List<N.d_2<Q.d_2>> = { listOf() },
    scope: S_2 = T_2.a(i0_2.b().plus(c1_2.b(null, 1, null)))
): ReadOnlyProperty<Context, N.f_2<Q.d_2>> {
    // Nothing is built here. The delegate creates the store on the first read and keeps it, so
    // each delegate instance yields one store.
    return PreferenceDataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
}
