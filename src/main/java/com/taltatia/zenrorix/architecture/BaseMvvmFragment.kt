/*
 * Base MVVM fragment built on BaseFragment. After the superclass injects it, it gets the view
 * model of the type named by viewModelType from the activity-scoped provider, so fragments in the
 * same activity share one instance. By default, navigateToParent goes up toward HomeActivity.
 */
package com.taltatia.zenrorix.architecture

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltatia.common.navigation.NavigationHelper
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import javax.inject.Inject

abstract class BaseMvvmFragment<VM : ViewModel> : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var homeSectionsProvider: HomeSectionsProvider

    lateinit var viewModel: VM
        protected set

    open fun navigateToParent() {
        NavigationHelper.handleUp(activity, Intent(activity, HomeActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // BaseFragment.onCreate runs injection before this line, so the factory is already set
        // here unless an inject() override skips it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(viewModelType)
    }

    protected abstract val viewModelType: Class<VM>

}
