/*
 * Dagger module that generates Android injectors for TravelMenuActivity and TravelMenuFragment,
 * letting dagger.android fill in the @Inject members of each.
 */
package de.torrotia.hukservices.modules.travel.menu.common.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuFragment

@Module
abstract class TravelMenuBuilderModule {

    @ContributesAndroidInjector
    abstract fun bindTravelMenuActivity(): TravelMenuActivity

    @ContributesAndroidInjector
    abstract fun bindTravelMenuFragment(): TravelMenuFragment
}
