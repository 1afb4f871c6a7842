/*
 * Displays an onboarding error slide from an OnboardingErrorSlideEntity held in the fragment
 * arguments: an icon, an optional description, a retry button and an optional support button.
 * newInstance stores the entity, and onViewCreated reads it back to fill the content and then wire
 * the buttons. Retry puts its button into the loading state and asks the host context to reload
 * onboarding.
 */
package de.torrotia.myhealth.onboarding.presentation.ui.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import de.torrotia.myhealth.customersupport.presentation.ui.SupportIdentifierActivity
import de.torrotia.myhealth.onboarding.databinding.FragmentOnboardingSlideErrorBinding
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingErrorSlideEntity
import de.torrotia.myhealth.onboarding.presentation.ui.extensions.setOnboardingIcon
import de.torrotia.myhealth.onboarding.presentation.ui.support.OnboardingSlideDelegate
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.uicomponents.button.Button

class ErrorSlideFragment : Fragment() {

    /**
     * Built on first access and then kept, so every onCreateView call returns this same root.
     */
    private val viewBinding by lazy { FragmentOnboardingSlideErrorBinding.inflate(layoutInflater) }
    /**
     * Null when the host context does not implement OnboardingSlideDelegate, and then retry only
     * shows loading.
     */
    private val delegate get() = context as? OnboardingSlideDelegate
    /**
     * Read from the arguments again on each access, and null when there are no arguments or no
     * entity under the key.
     */
    private val slide get() = arguments?.getParcelable<OnboardingErrorSlideEntity>(CONFIGURATION)

    private fun initialiseContent(slide: OnboardingErrorSlideEntity) {
        viewBinding.uiIconSlide.setOnboardingIcon(slide)
        // Hidden when the description is null or empty, so no blank text area takes space.
        viewBinding.uiTextSlideDescription.visibleIf(!slide.description.isNullOrEmpty())
        viewBinding.uiTextSlideDescription.text = slide.description
    }

    private fun initialiseUserAction(){
        val slide = this.slide ?: return
        // Cleared back to DEFAULT on each setup, because the retry click leaves the button in
        // LOADING.
        viewBinding.uiButtonRetry.state = Button.State.DEFAULT

        // Shown only when the entity has a customer support identifier.
        viewBinding.uiButtonSupport.visibleIf(slide.hasCustomerSupportIdentifier)
        viewBinding.uiButtonSupport.setDelayedClickListener {
            SupportIdentifierActivity.start(context = it.context)
        }

        viewBinding.uiButtonRetry.setDelayedClickListener {
            viewBinding.uiButtonRetry.state = Button.State.LOADING
            delegate?.onReloadOnboarding()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView = viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no entity in the arguments, the view stays unbound and the buttons get no
        // listeners.
        slide?.let { slide ->
            initialiseContent(slide)
            initialiseUserAction()
        }
    }

    companion object {
        private const val CONFIGURATION = "CONFIGURATION"

        /**
         * The entity goes into the arguments under CONFIGURATION, which the slide getter reads
         * back.
         */
        internal fun newInstance(slide: OnboardingErrorSlideEntity): ErrorSlideFragment  =
            ErrorSlideFragment().apply {
                arguments = bundleOf(
                    CONFIGURATION to slide
                )
            }
    }

}
