/*
 * Dagger module whose ContributesAndroidInjector method generates an injector subcomponent, so
 * BaseActivity instances can have their dependencies injected.
 */
package de.torrotia.mobile.common.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import de.torrotia.mobile.core.base.BaseActivity

@Module
abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    abstract fun bindBaseActivity(): BaseActivity

}
