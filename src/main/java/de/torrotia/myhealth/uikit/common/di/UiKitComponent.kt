package de.torrotia.myhealth.uikit.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.uikit.presentation.dialog.NetworkErrorDialog

/**
 * API commands which are provided from the UIKIT module. Models, ViewModels, Activitys or Fragments
 * which needs some functionality from this module can inject the needed attribute.
 */
@Component(dependencies = [FoundationComponent::class])
@UiKitScope
interface UiKitComponent {

    /**
     * Fills the injected members of the given dialog; call before it uses them.
     */
    fun inject(networkErrorDialog: NetworkErrorDialog)

    @Component.Builder
    interface Builder {
        fun build(): UiKitComponent
        fun foundationComponent(foundationComponent: FoundationComponent) : Builder

        // Instances passed here are bound as-is and injected wherever their type is requested.
        @BindsInstance
        fun applicationDelegate(applicationDelegate: ApplicationDelegate) : Builder
        @BindsInstance
        fun application(application: Application) : Builder
    }
}
