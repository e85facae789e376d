/*
 * Suspends while setting the premium flag to true through the view model's data store.
 */
package com.ixlador.app.pages.recap.weekly.viewmodel

class PurchaseDataSaver(private val viewModel: RecapViewModel) {
    suspend fun save() {
        viewModel.appDataStore.setUserPremium(true)
    }
}
