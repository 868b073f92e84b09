/*
 * Base activity that, after the superclass onCreate, gets its view model from a provider scoped to
 * this activity, using the injected factory and the class that the subclass returns. The factory
 * must therefore already be set by the time super.onCreate returns.
 */
package com.taltatia.zenrorix.architecture

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import javax.inject.Inject

abstract class BaseMvvmActivity<VM : ViewModel> : BaseFragmentActivity() {

    protected lateinit var viewModel: VM

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(getViewModelType())
    }

    protected abstract fun getViewModelType(): Class<VM>

}
