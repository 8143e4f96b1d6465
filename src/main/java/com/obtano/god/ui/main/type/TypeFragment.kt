/*
 * Shows the category list. On creation it attaches a TypeAdapter to the RecyclerView, starts
 * loading through the view model, and sends typesLiveData and loadStateLiveData to
 * TypeFragmentStateAction under tags 0 and 1. Both observers are bound to viewLifecycleOwner, so
 * they stop when the fragment's view is destroyed.
 */
package com.obtano.god.ui.main.type

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.VMBaseFragment
import com.obtano.god.databinding.FragTypeBinding
import kotlinx.coroutines.Dispatchers
import viewbinding.viewBinding

class TypeFragment : VMBaseFragment<TypeViewModel>(R.layout.frag_type) {

    val binding by viewBinding(FragTypeBinding::bind)
    override val viewModel by viewModels<TypeViewModel>()
    lateinit var adapter: TypeAdapter

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        adapter = TypeAdapter()
        binding.recyclerView.setAdapter(adapter)

        // Loading starts before observing. LiveData replays the latest value when an observer
        // attaches, so an early value still reaches the adapter.
        loadTypes()
        viewModel.typesLiveData.observe(viewLifecycleOwner, Observer(TypeFragmentStateAction(this, 0)))
        viewModel.loadStateLiveData.observe(viewLifecycleOwner, Observer(TypeFragmentStateAction(this, 1)))
    }

    fun loadTypes() {
        // The loading layout stands in as the empty view until the data arrives. The load then
        // runs through execute on Dispatchers.Main, and any failure goes to onError.
        adapter.setEmptyView(R.layout.view_loading)
        viewModel.run {
            execute(context = Dispatchers.Main) { loadTypes() }.onError { onError(it) }
        }
    }
}
