package com.obtano.god.ui.association

import kotlinx.coroutines.CoroutineScope

/** Callback that starts the import task of [ImportHttpTtsViewModel]. */
class ImportHttpTtsLaunchAction(
    private val viewModel: ImportHttpTtsViewModel
) : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: Unit) {
        // Both arguments are unused; the task runs through the view model's execute.
        viewModel.execute(block = ImportHttpTtsTask(viewModel))
    }
}
