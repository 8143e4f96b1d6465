package com.obtano.god.ui.association

import kotlinx.coroutines.CoroutineScope

/** Callback that starts the import task of [ImportTxtTocRuleViewModel]. */
class ImportTxtTocRuleLaunchAction(
    private val viewModel: ImportTxtTocRuleViewModel
) : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: Unit) {
        // The scope and Unit arguments are ignored; only the task started through execute matters.
        viewModel.execute(block = ImportTxtTocRuleTask(viewModel))
    }
}
