/*
 * Shows one onboarding consent: the slide comes from the fragment arguments set by newInstance,
 * and onViewCreated fills the inflated binding from it. The consent text is drawn by a Compose
 * list inside the binding, and for a voluntary consent the two buttons report the user's choice as
 * a ConsentOption to the hosting context, which has to implement Delegate to receive it.
 */
package de.torrotia.myhealth.onboarding.presentation.ui.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.onboarding.databinding.FragmentOnboardingSlideConsentBinding
import de.torrotia.myhealth.onboarding.presentation.model.ConsentOnboardingEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingConsentSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.VoluntaryConsentOnboardingEntity
import de.torrotia.myhealth.onboarding.presentation.ui.extensions.setOnboardingIcon
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownConsentExpandableList
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.uicomposables.theme.CorporateTheme

/**
 * Onboarding slide with one consent: its abstract and text, and for a voluntary consent the
 * buttons to comply or decline. A mandatory consent is recorded as complied by the host.
 */
class ConsentSlideFragment : Fragment() {

    /**
     * Implemented by the hosting context; a host that does not implement it receives no consent
     * choices.
     */
    interface Delegate {
        fun onTouchConsentOption(option: ConsentOption)
    }

    /**
     * Inflated once per fragment instance without a parent; onCreateView returns this root and
     * ignores the given inflater and container.
     */
    private val viewBinding by lazy {
        FragmentOnboardingSlideConsentBinding.inflate(layoutInflater)
    }

    /**
     * Resolved from the context on first use, at the first tap, and kept after that.
     */
    private val delegate: Delegate? by lazy { context as? Delegate }

    /**
     * Read from the arguments on every access; null when there are no arguments or no slide under
     * the key, in which case onViewCreated leaves the layout unfilled.
     */
    private val slide
        get() = arguments?.getParcelable<OnboardingConsentSlideEntity>(CONFIGURATION)

    private fun initialiseContent(slide: OnboardingConsentSlideEntity) {
        val consent = slide.consent
        with(viewBinding) {
            uiIconSlide.setOnboardingIcon(slide)
            consentView.setContent {
                CorporateTheme(corporate = Theme.Corporate.HUK, userInterfaceMode = Theme.UserInterfaceMode.LIGHT) {
                    MarkdownConsentExpandableList(
                        abstract = consent.abstract.orEmpty(),
                        content = consent.content.orEmpty(),
                        textWidth = LocalConfiguration.current.screenWidthDp.dp
                    )
                }
            }
            // Both buttons are shown or hidden together; the type check is repeated below so
            // consent is smart-cast to the voluntary type and its labels can be read.
            val isVoluntary = consent is VoluntaryConsentOnboardingEntity
            uiButtonConsentComply.visibleIf(isVoluntary)
            uiButtonConsentDecline.visibleIf(isVoluntary)
            if (consent is VoluntaryConsentOnboardingEntity) {
                uiButtonConsentComply.text = consent.acceptLabel
                uiButtonConsentDecline.text = consent.declineLabel
                uiButtonConsentComply.setDelayedClickListener { onTouchOption(consent, comply = true) }
                uiButtonConsentDecline.setDelayedClickListener { onTouchOption(consent, comply = false) }
            }
        }
    }

    private fun onTouchOption(consent: ConsentOnboardingEntity, comply: Boolean) {
        // Records the consent's identifier and version together with the choice.
        delegate?.onTouchConsentOption(ConsentOption.create(consent.identifier, consent.version, comply))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slide?.also(::initialiseContent)
    }

    companion object {

        private const val CONFIGURATION = "CONFIGURATION"

        internal fun newInstance(slide: OnboardingConsentSlideEntity): ConsentSlideFragment = ConsentSlideFragment().apply {
            arguments = Bundle().apply { putParcelable(CONFIGURATION, slide) }
        }
    }
}
