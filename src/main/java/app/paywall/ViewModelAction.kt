/*
 * A callback that asks the recap view model to show its help dialog.
 */
package app.paywall

import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel

class ViewModelAction(val viewModel: RecapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setHelpDialogVisible(true)
    }
}
