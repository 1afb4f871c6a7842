/*
 * Registers dagger.android injectors for the emergency contact activity and fragment. For each
 * abstract @ContributesAndroidInjector method, Dagger generates a subcomponent and an injector
 * factory keyed by the method's return type. These bindings take effect only once this module is
 * installed in a component.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.common.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.EmergencyContactActivity
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.EmergencyContactFragment

@Module
abstract class EmergencyContactBuilderModule {

    /**
     * Provides an activity based injector for [EmergencyContactActivity].
     */
    @ContributesAndroidInjector
    abstract fun bindEmergencyContactActivity(): EmergencyContactActivity

    /**
     * Provides a fragment based injector for [EmergencyContactFragment].
     */
    @ContributesAndroidInjector
    abstract fun bindEmergencyContactFragment(): EmergencyContactFragment
}
