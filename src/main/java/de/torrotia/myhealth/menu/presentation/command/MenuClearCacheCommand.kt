/*
 * Clears the menu repository's cached navigation and/or sub-menu data and, when asked, resets the
 * badge animation state.
 */
package de.torrotia.myhealth.menu.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.menu.common.ConfigurationCenter
import de.torrotia.myhealth.menu.data.repository.MenuRepository
import de.torrotia.myhealth.menu.presentation.support.BadgeAnimationStateHolder

import javax.inject.Inject

class MenuClearCacheCommand(
    private val navigationMenu: Boolean,
    private val subMenu: Boolean,
    private val badgeAnimationState: Boolean = false
) : VoidCommand() {

    @Inject internal lateinit var repository: MenuRepository

    init {
        // Injection only happens once ConfigurationCenter has a component, so construct this after
        // MenuConfigurationCommand has run; otherwise repository stays unset and reading it in
        // execute throws.
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute() {
        repository.clearCache(navigationMenu, subMenu)
        if (badgeAnimationState) {
            BadgeAnimationStateHolder.reset()
        }
    }

}
