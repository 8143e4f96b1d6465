/*
 * Handles taps on a rule-subscription row by reading the RuleSub at the holder's current layout
 * position and the adapter's callBack as a RuleSubActivity. Mode 0 opens an import dialog chosen
 * by the subscription's type, and every other mode opens an alert built from AssociationActions
 * for that row.
 */
package com.obtano.god.ui.rss.subscription

import android.view.View
import com.obtano.god.R
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.data.entities.RuleSub
import com.obtano.god.ui.association.AssociationActions
import com.obtano.god.ui.association.ImportBookSourceDialog
import com.obtano.god.ui.association.ImportReplaceRuleDialog
import com.obtano.god.ui.association.ImportRssSourceDialog
import com.obtano.god.utils.AppUtils
import dialogs.AlertDialogs

class RuleSubItemClickListener(
    private val adapter: RuleSubAdapter,
    private val holder: ItemViewHolder,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // A position with no item gives null here, and the non-null cast then throws
                // instead of skipping the click.
                val ruleSub = adapter.items.getOrNull(holder.layoutPosition) as RuleSub
                val activity = adapter.callBack as RuleSubActivity
                // Only types 0, 1 and 2 are handled; any other type makes the tap do nothing.
                when (ruleSub.type) {
                    0 -> AppUtils.showDialogFragment(activity, ImportBookSourceDialog(ruleSub.url, false))
                    1 -> AppUtils.showDialogFragment(activity, ImportRssSourceDialog(ruleSub.url, false))
                    2 -> AppUtils.showDialogFragment(activity, ImportReplaceRuleDialog(ruleSub.url, false))
                }
            }
            else -> {
                val ruleSub = adapter.items.getOrNull(holder.layoutPosition) as RuleSub
                val activity = adapter.callBack as RuleSubActivity
                // The alert shows the rule_subscription title with no message, and
                // AssociationActions receives code 29, the activity and the tapped row.
                AlertDialogs.alert(
                    activity,
                    R.string.rule_subscription,
                    null,
                    AssociationActions(29, activity, ruleSub)
                )
            }
        }
    }
}
