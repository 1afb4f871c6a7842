/*
 * Has dagger.android generate injectors for the preparation edit activity and fragment. The
 * activity calls AndroidInjection.inject on itself and hands fragments its injected
 * DispatchingAndroidInjector.
 */
package de.torrotia.hukservices.modules.travel.preparation.detail.common.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditActivity
import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditFragment

@Module
abstract class PreparationEditBuilderModule {

    @ContributesAndroidInjector
    abstract fun bindPreparationEditActivity(): PreparationEditActivity

    @ContributesAndroidInjector
    abstract fun bindPreparationEditFragment(): PreparationEditFragment
}
