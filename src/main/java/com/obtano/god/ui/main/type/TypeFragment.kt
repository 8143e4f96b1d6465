package com.obtano.god.ui.main.type

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.VMBaseFragment
import com.obtano.god.databinding.FragTypeBinding
import viewbinding.viewBinding

class TypeFragment : VMBaseFragment<TypeViewModel>(R.layout.frag_type) {

    private val binding by viewBinding(FragTypeBinding::bind)
    private val viewModel by viewModels<TypeViewModel>()
    private lateinit var adapter: TypeAdapter

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        adapter = TypeAdapter()
        binding.recyclerView.setAdapter(adapter)

        // Loading starts before observing. LiveData replays the latest value when an observer
        // attaches, so an early post still reaches the adapter.
        loadTypes()
        // Bound to the view lifecycle, so observers end with the view and a recreated view does
        // not stack duplicates.
        viewModel.typesLiveData.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
        viewModel.featuredLiveData.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                Toast.makeText(requireContext(), "精品推荐获取失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadTypes() {
        adapter.setEmptyView(R.layout.view_loading)
        viewModel.run {
            execute({
                // Re-posts the current value, or an empty list if none was set.
                typesLiveData.postValue(typesLiveData.value.orEmpty())
            }, {
                featuredLiveData.postValue(emptyList())
            })
        }
    }
}
