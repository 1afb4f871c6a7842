/*
 * Base activity that gates creation on a start check and tracks the screen once. The final
 * onCreate runs platform setup, then calls onCheckStartPrerequisites with the optional featureId,
 * then runs subclass setup through onCreateFeatureActivity, then tracks the screen if a section
 * and page pair was given.
 */
package de.torrotia.myhealth.authkit.presentation.ui

import android.os.Bundle

import androidx.annotation.CallSuper

import de.torrotia.appconfiguration.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity

abstract class FeatureActivity(
    private val featureId: FeatureIdentifier? = null,
    private val trackingEvent: Pair<TrackingIdentifier.Section, TrackingIdentifier.Page>? = null
) : ThemedActivity() {

    @CallSuper
    protected open fun onCheckStartPrerequisites() = checkActivityStartPrerequisites(featureId)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a failed check the method returns here, so subclass setup and tracking are both
        // skipped.
        if (onCheckStartPrerequisites().not()) return
        onCreateFeatureActivity(savedInstanceState)
        // A null bundle means a fresh start rather than a recreation, so rotation does not track
        // the screen twice.
        if (savedInstanceState == null) trackingEvent?.let { (section, page) -> trackScreen(section, page) }
    }

    protected open fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        /* No Op */
    }
}
