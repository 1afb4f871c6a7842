/*
 * Registers PreparationTabFragment with dagger-android, which generates a subcomponent from the
 * abstract method so the fragment can be injected.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.common.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment

@Module
abstract class PreparationTabBuilderModule {

    @ContributesAndroidInjector
    abstract fun buildPreparationTabFragment(): PreparationTabFragment

}
