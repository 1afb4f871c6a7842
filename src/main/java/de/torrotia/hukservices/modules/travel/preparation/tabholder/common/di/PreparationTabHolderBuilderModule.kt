/*
 * Declares dagger.android injectors for the preparation screen. Each @ContributesAndroidInjector
 * method makes Dagger generate a subcomponent, so the fragment and the activity can be
 * member-injected.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.common.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationFragment

@Module
abstract class PreparationTabHolderBuilderModule {

    @ContributesAndroidInjector
    abstract fun bindPreparationFragment(): PreparationFragment

    @ContributesAndroidInjector
    abstract fun bindPreparationActivity(): PreparationActivity
}
