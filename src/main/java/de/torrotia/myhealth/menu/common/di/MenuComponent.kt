/*
 * Builds the Dagger graph for the menu feature on top of FoundationComponent, using MenuModule
 * bindings in MenuScope. A caller sets the foundation component and the application on the
 * builder, then calls build. After that, the inject methods fill the fields of the menu view
 * models and cache commands.
 */
package de.torrotia.myhealth.menu.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.menu.presentation.command.MenuClearCacheCommand
import de.torrotia.myhealth.menu.presentation.command.MenuTokenCachesInvalidationCommand
import de.torrotia.myhealth.menu.presentation.viewmodel.NavigationMenuViewModel
import de.torrotia.myhealth.menu.presentation.viewmodel.SubMenuViewModel

/**
 * One component instance owns one copy of each MenuScope binding, so its targets share those
 * copies.
 */
@MenuScope
@Component(dependencies = [FoundationComponent::class], modules = [MenuModule::class])
interface MenuComponent {

    fun inject(viewModel: NavigationMenuViewModel)
    fun inject(viewModel: SubMenuViewModel)
    fun inject(command: MenuTokenCachesInvalidationCommand)
    fun inject(command: MenuClearCacheCommand)

    /**
     * The generated build fails if either the foundation component or the application was not set.
     */
    @Component.Builder
    interface Builder {
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): MenuComponent
    }

}
