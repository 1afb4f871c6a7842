/*
 * Configures the renewal variant of the shared back-training subscription screen. It sets the
 * subscription type to RENEW and puts the extend title, content and proceed texts into the same
 * binding that the initial variant uses.
 */
package de.torrotia.myhealth.backtraining.presentation.ui

import de.torrotia.myhealth.backtraining.R
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.databinding.FragmentBackTrainingBinding

class BackTrainingRenewalFragment : BackTrainingSubscriptionFragment() {
    
    companion object {
        const val TAG = "BackTrainingRenewalFragment"
    }
    
    override val subscriptionType = SubscriptionType.RENEW
    override fun initializeLabels(binding: FragmentBackTrainingBinding) = 
        with(binding) {
            uiBackTrainingTitle.text = getString(R.string.back_training_extend_title)
            uiBackTrainingContent.text = getString(R.string.back_training_extend_content)
            uiBackTrainingSubmit.text = getString(R.string.back_training_extend_proceed)
        }
}
