/*
 * Declares Dagger Android injectors so EmergencyActivity and EmergencyFragment each get a
 * generated subcomponent and can receive member injection.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.common.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyActivity
import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyFragment

@Module
abstract class EmergencyListBuilderModule {
    @ContributesAndroidInjector abstract fun bindEmergencyActivity(): EmergencyActivity
    @ContributesAndroidInjector abstract fun bindEmergencyFragment(): EmergencyFragment
}
