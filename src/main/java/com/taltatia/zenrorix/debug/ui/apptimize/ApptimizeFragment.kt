/*
 * Shows the debug flags in a RecyclerView and forwards row clicks to ApptimizeViewModel. onCreate
 * must build the factory before onActivityCreated obtains the view model from it. Rows are then
 * filled both from the followStatus LiveData and from the view model's list stream, and whichever
 * arrives last is what is shown. onStop disposes the stream subscription.
 */
package com.taltatia.zenrorix.debug.ui.apptimize

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.u
import androidx.lifecycle.z
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i_2

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.debug.ApptimizeInjection
import com.taltatia.zenrorix.debug.persistence.apptimize.ApptimizeModel

import fr.taltatia.android.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ApptimizeFragment : Fragment() {

    companion object {
        fun newInstance() = ApptimizeFragment()
    }

    private lateinit var viewModel: ApptimizeViewModel
    private val disposable = CompositeDisposable()
    private lateinit var viewModelFactory: ViewModelFactory
    /**
     * One adapter instance is shared by the RecyclerView, the observer and the stream, so an
     * update from any of them redraws the same list.
     */
    private val apptimizeTestsAdapter = ApptimizeTestsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.apptimize_fragment, container, false)!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = z.a(this, viewModelFactory).a(ApptimizeViewModel::class.java)
        viewModel.followStatus.observe(this, u<List<ApptimizeModel>> { list ->
            list?.let {
                apptimizeTestsAdapter.setList(it)
            }
        })
        // Must come after viewModel is assigned; until this is set, the adapter ignores clicks.
        apptimizeTestsAdapter.clickListener = viewModel
        // The list is fetched on an io thread and delivered on the main thread, because setList
        // touches views; errors are only logged.
        disposable.add(viewModel.list
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                apptimizeTestsAdapter.setList(it)
            }, {
                Hipster.e(it, "Unable to get list")
            }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onActivityCreated, which needs this lateinit factory.
        viewModelFactory = ApptimizeInjection.provideViewModelFactory(activity as Context)
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the subscription but keeps the container usable for later adds.
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // LinearLayoutManager defaults to vertical, and its orientation is also passed to i_2.
            val layoutManager = LinearLayoutManager(activity)
            this.a(layoutManager)
            this.a(i_2(context, layoutManager.orientation))
            this.a(apptimizeTestsAdapter)
        }
    }
}
