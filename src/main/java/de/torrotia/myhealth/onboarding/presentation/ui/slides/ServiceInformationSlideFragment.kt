/*
 * Renders an informational onboarding slide with Compose inside a view-binding layout. newInstance
 * stores an OnboardingInformationSlideEntity in the fragment arguments, and onViewCreated reads it
 * back to build the content. The content is a centred column with a 100 dp icon, a 32 dp gap, a
 * title headline and, only when present, a markdown description. Every element is white under a
 * fixed corporate theme in light mode, so the slide looks the same whatever the system theme is.
 */
package de.torrotia.myhealth.onboarding.presentation.ui.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.onboarding.databinding.FragmentOnboardingSlideServicePromotionBinding
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingInformationSlideEntity
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownText
import de.torrotia.myhealth.uikit.presentation.compose.components.UniversalIcon
import de.torrotia.uicomposables.text.Headline3
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.support.LocalCorporateTypography

class ServiceInformationSlideFragment : Fragment() {

    /**
     * Built once and then reused, so onCreateView hands back the same ScrollView root each time.
     */
    private val viewBinding by lazy { FragmentOnboardingSlideServicePromotionBinding.inflate(layoutInflater) }
    /**
     * Null when the arguments are missing or hold no entity under the key, and then no content is
     * set.
     */
    private val slide get() = arguments?.getParcelable<OnboardingInformationSlideEntity>(CONFIGURATION)

    private fun initialiseContent(slide: OnboardingInformationSlideEntity) {
        // The Compose content is set on a view that sits in the inflated layout, so the Compose UI
        // lives inside the XML ScrollView.
        viewBinding.uiInformationSlideContent.setContent {
            // The corporate theme and light mode are fixed here, so the colours do not follow the
            // device's dark mode.
            CorporateTheme(corporate = Theme.Corporate.HUK, userInterfaceMode = Theme.UserInterfaceMode.LIGHT) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The title also serves as the icon's content description, so screen readers
                    // announce the slide title.
                    UniversalIcon(
                        modifier = Modifier.size(100.dp),
                        icon = slide.slideIcon,
                        contentDescription = slide.title,
                        tintColor = corporateColorScheme.white
                    )
                    // Fixed 32 dp gap between the icon and the headline.
                    Spacer(modifier = Modifier.size(32.dp))
                    // The title is always shown, even when there is no description.
                    Headline3(
                        text = slide.title,
                        color = corporateColorScheme.white
                    )
                    // A null description drops the markdown block and its 8 dp top padding.
                    slide.description?.let{ description ->
                        MarkdownText(
                            content = description,
                            modifier = Modifier.padding(top = 8.dp),
                            bodyTextStyle = LocalCorporateTypography.current.body1.copy(corporateColorScheme.white)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView = viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is built only when the argument entity can be read.
        slide?.let { slide -> initialiseContent(slide) }
    }

    companion object {
        private const val CONFIGURATION = "CONFIGURATION"

        /**
         * The entity is stored as a parcelable under CONFIGURATION, the same key the slide getter
         * reads.
         */
        internal fun newInstance(slide: OnboardingInformationSlideEntity): ServiceInformationSlideFragment  =
            ServiceInformationSlideFragment().apply {
                arguments = bundleOf(
                    CONFIGURATION to slide
                )
            }
    }

}
