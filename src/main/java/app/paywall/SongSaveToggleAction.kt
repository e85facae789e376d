/*
 * A callback that toggles the saved status through the song info view model.
 */
package app.paywall

import com.ixlador.app.pages.info.songinfo.viewmodel.SongInfoViewModel

class SongSaveToggleAction(val viewModel: SongInfoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleSave()
    }
}
