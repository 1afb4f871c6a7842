/*
 * Registers the emergency map activity and fragment with Dagger Android, which creates a
 * subcomponent for each so both can receive member injection through the Android injector.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.map.common.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.EmergencyMapActivity
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.EmergencyMapFragment

@Module
abstract class EmergencyMapBuilderModule {
    @ContributesAndroidInjector
    abstract fun bindEmergencyMapActivity(): EmergencyMapActivity

    @ContributesAndroidInjector
    abstract fun bindEmergencyMapFragment(): EmergencyMapFragment
}
