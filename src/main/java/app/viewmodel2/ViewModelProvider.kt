/*
 * Returns one view model per key. A stored instance of the requested class is reused. Otherwise a
 * new one is made through the factory, with the key added to a copy of the extras, and stored
 * under that key.
 */
package app.viewmodel2

import androidx.lifecycle.h0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.l0_2
import keys.ViewModelKeys
import kotlin.reflect.KClass

public class ViewModelProvider 
constructor(
    private val store: l0_2,
    private val factory: k0_2.c_2,
    private val extras:CreationExtras
) {
    public fun <T : h0_2> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelKeys.defaultKey(modelClass),
    ): T {
        val viewModel = this.store.b(key)
        // An object of another class stored under the same key is not reused; a new instance is
        // created and passed to store.d under that key, in its place.
        if (modelClass.isInstance(viewModel)) {
            val recreatedViewModel = recreateViewModel(modelClass, viewModel)

            return recreatedViewModel
        }
        // A copy, so adding ModelKey does not write into the extras shared by every call.
        val creationExtras = MutableCreationExtras(
            extras
        )
        creationExtras[ViewModelKeys.ModelKey] = key
        val newViewModel = createNewViewModel(modelClass, creationExtras)

        this.store.d(key, newViewModel)
        return newViewModel
    }
    
    private fun <T:h0_2> recreateViewModel(
        viewModelClass: KClass<T>,
        viewModel: h0_2?,
    ): T {
        val factory = this.factory

        // The reused instance goes to a only when the factory is a k0_2.e_2; otherwise it is
        // returned untouched.
        if (factory is k0_2.e_2) {
            factory.a(viewModel!!)
        }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }



    private fun <T : h0_2> createNewViewModel(
        viewModelClass: KClass<T>,
        creationExtras: CreationExtras
    ): T {

        val pVm = createViewModel(this.factory, viewModelClass, creationExtras)

        return pVm


    }


}
