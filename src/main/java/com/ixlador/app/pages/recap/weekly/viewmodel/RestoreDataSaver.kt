/*
 * Suspends while setting the premium flag to true, the same write the purchase saver makes.
 */
package com.ixlador.app.pages.recap.weekly.viewmodel

class RestoreDataSaver(private val viewModel: RecapViewModel) {
    suspend fun save() {
        viewModel.appDataStore.setUserPremium(true)
    }
}
