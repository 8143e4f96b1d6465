/*
 * Handles clicks on the mail page, where the type given at construction picks the action. Type 0
 * opens search, type 1 switches the sex of the home data, and type 2 or any higher type redraws
 * the edit or hot list from the cached lists.
 */
package com.obtano.god.ui.main.mail

import android.content.Intent
import android.view.View
import com.obtano.god.R
import com.obtano.god.ui.book.search.SearchActivity

class MailClickListener(private val fragment: MailFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.apply {
            when (type) {
                0 -> startActivity(
                    Intent(
                        requireContext(),
                        SearchActivity::class.java
                    )
                )
                // Male loads list 2 and shows the female icon, female the reverse. isMale flips
                // last, so data delivered afterwards to MailDataObserver fills the new sex's
                // lists. Paging restarts after the first five recommend items.
                1 -> {
                    if (isMale) {
                        viewModel.loadBooks(2)
                        ivMale.setImageResource(R.mipmap.ic_female)
                    } else {
                        ivMale.setImageResource(R.mipmap.ic_male)
                        viewModel.loadBooks(1)
                    }
                    recommendOffset = 5
                    binding.smartRefreshLayout.setNoMoreData(false)
                    isMale = !isMale
                }
                // Each click shows a fresh random 4 edit or 6 hot items from the current sex's
                // cache, with no new load.
                2 -> editAdapter.data = (if (isMale) editData else fEditData).shuffled().take(4)
                else -> numHotAdapter.data = (if (isMale) hotData else fHotData).shuffled().take(6)
            }
        }
    }
}
