/*
 * Shows the back-training onboarding screen and forwards its submit button to the hosting
 * activity. The host must implement BackTrainingActionCallback, and onAttach rejects any other
 * host, so the later cast in the click listener holds. The binding is inflated lazily, once per
 * fragment instance, and onCreateView returns its ScrollView root as the view.
 */
package de.torrotia.myhealth.backtraining.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import de.torrotia.myhealth.backtraining.databinding.FragmentBackTrainingOnboardingBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener

class BackTrainingOnboardingFragment : Fragment() {
    
    companion object {
        const val TAG = "BackTrainingOnboardingFragment"
    }
    
    private val viewBinding by lazy { FragmentBackTrainingOnboardingBinding.inflate(layoutInflater) }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here gives a clear message at attach time, instead of a ClassCastException on
        // the first tap.
        if (context !is BackTrainingActionCallback) {
            throw IllegalStateException("Hosting activity has to implement ${BackTrainingActionCallback::class.java.simpleName}")
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ScrollView {
        return viewBinding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.uiBackTrainingOnboardingSubmit.setDelayedClickListener {
            (context as BackTrainingActionCallback).onShowInitialSubscription()
        }
    }
}
