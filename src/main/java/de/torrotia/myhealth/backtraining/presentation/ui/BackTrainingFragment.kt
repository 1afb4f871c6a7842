/*
 * Configures the initial-subscription variant of the shared back-training subscription screen. It
 * sets the subscription type to INIT and fills the layout's title, content and submit labels from
 * string resources.
 */
package de.torrotia.myhealth.backtraining.presentation.ui

import de.torrotia.myhealth.backtraining.R
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.databinding.FragmentBackTrainingBinding

class BackTrainingFragment : BackTrainingSubscriptionFragment() {
    
    companion object {
        const val TAG = "BackTrainingFragment"
    }
    
    override val subscriptionType = SubscriptionType.INIT
    /**
     * getString resolves each text against the current configuration, so the labels follow the
     * device locale.
     */
    override fun initializeLabels(binding: FragmentBackTrainingBinding) = 
        with(binding) {
            uiBackTrainingTitle.text = getString(R.string.back_training_title)
            uiBackTrainingContent.text = getString(R.string.back_training_content)
            uiBackTrainingSubmit.text = getString(R.string.back_training_proceed)
        }
}
