/*
 * Builds the mail home screen. On creation it reads the sex argument, asks MailViewModel for the
 * first page, and sends both listData and loadState through ObserverWrapper into MailDataObserver
 * instances, which get the fragment itself with 0 for listData and 1 for loadState. Reload,
 * refresh and load-more events go to MailLoadMoreListener. The search box, the sex icon and the
 * two "more" links go to MailClickListener with indexes 0 to 3. The adapters and data lists are
 * public so those helpers can reach them; the adapters are lateinit and exist only once
 * onFragmentCreated has run.
 */
package com.obtano.god.ui.main.mail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.VMBaseFragment
import com.obtano.god.databinding.FragmentMailBinding
import com.obtano.god.model.resp.HomeBaseResp
import com.obtano.god.ui.association.ObserverWrapper
import com.obtano.god.utils.AppUtils
import com.youth.banner.indicator.CircleIndicator
import viewbinding.viewBinding

class MailFragment : VMBaseFragment<MailViewModel>(R.layout.fragment_mail) {
    override val viewModel by viewModels<MailViewModel>()
    val binding by viewBinding(FragmentMailBinding::bind)
    var recommendOffset = 5
    var isMale = true
    var editData: List<HomeBaseResp> = emptyList()
    var hotData: List<HomeBaseResp> = emptyList()
    var likeData: List<HomeBaseResp> = emptyList()
    var fEditData: List<HomeBaseResp> = emptyList()
    var fHotData: List<HomeBaseResp> = emptyList()
    var fLikeData: List<HomeBaseResp> = emptyList()

    lateinit var bannerAdapter: BannerImageAdapter
    lateinit var editAdapter: EditAdapter
    lateinit var numHotAdapter: NumHotAdapter
    lateinit var recommendAdapter: RecommendAdapter
    lateinit var ivMale: ImageView

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Only an argument value of 0 selects male; any other value selects female, and the title
        // icon below follows this choice.
        isMale = AppUtils.getIntArg(this, "sex") == 0
        // Loading starts before the observers are attached. LiveData still hands them its latest
        // value once viewLifecycleOwner is started, so the state set by loadBooks is not lost.
        viewModel.loadBooks(1)


        viewModel.listData.observe(viewLifecycleOwner, ObserverWrapper(16, MailDataObserver(this, 0)))


        binding.loadingView.setOnReloadingListener(MailLoadMoreListener(this))

        viewModel.apply {
            // Inside apply, this refers to the view model, so the fragment has to be named
            // explicitly.
            loadState.observe(viewLifecycleOwner, ObserverWrapper(16, MailDataObserver(this@MailFragment, 1)))
        }

        ivMale = binding.titleBar.findViewById(R.id.iv_male)
        if (isMale) {
            ivMale.setImageResource(R.mipmap.ic_male)
        } else {
            ivMale.setImageResource(R.mipmap.ic_female)
        }


        binding.smartRefreshLayout.apply {
            // One MailLoadMoreListener class handles both pull-to-refresh and load-more, as well
            // as the loading view's reload above.
            setOnLoadMoreListener(MailLoadMoreListener(this@MailFragment))
            setOnRefreshListener(MailLoadMoreListener(this@MailFragment))
        }


        binding.banner.run {
            // The banner starts with an empty list of entries.
            bannerAdapter = BannerImageAdapter(ArrayList())
            setIndicator(CircleIndicator(this@MailFragment.context))
            setBannerRound(30f)
            setAdapter(bannerAdapter)
        }



        editAdapter = EditAdapter(requireActivity())
        binding.rvEdit.run {
            layoutManager = GridLayoutManager(requireActivity(), 4)
            isNestedScrollingEnabled = false
            adapter = editAdapter
        }


        numHotAdapter = NumHotAdapter(requireActivity())
        binding.rvNumHot.run {
            layoutManager = GridLayoutManager(requireActivity(), 3)
            isNestedScrollingEnabled = false
            adapter = numHotAdapter
        }

        recommendAdapter = RecommendAdapter(requireActivity())
        binding.rvRecommend.run {
            layoutManager = LinearLayoutManager(requireActivity())
            isNestedScrollingEnabled = false
            adapter = recommendAdapter
        }


        binding.titleBar.findViewById<TextView>(R.id.tv_search).setOnClickListener(MailClickListener(this,0))
        ivMale.setOnClickListener(MailClickListener(this,1))
        binding.tvEditMore.setOnClickListener(MailClickListener(this,2))
        binding.tvHotMore.setOnClickListener(MailClickListener(this,3))


    }


}
