/*
 * Callback through which back-training UI reports subscription failures, app start and the initial
 * subscription screen.
 */
package de.torrotia.myhealth.backtraining.presentation.ui

import de.torrotia.myhealth.backtraining.data.model.BackTrainingSubscription

interface BackTrainingActionCallback {
    fun onSubscriptionFailed(error: Throwable)
    fun onStartBackTrainingApplication(backTrainingSubscription: BackTrainingSubscription)
    fun onShowInitialSubscription()
}
