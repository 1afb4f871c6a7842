package de.torrotia.myhealth.menu.presentation.support

import de.torrotia.myhealth.menu.data.model.submenu.ButtonCard
import de.torrotia.myhealth.menu.data.model.submenu.QuickAction
import de.torrotia.myhealth.menu.data.model.submenu.SubMenu
import de.torrotia.myhealth.menu.data.model.submenu.SubMenuItem
import de.torrotia.myhealth.menu.presentation.model.ButtonCardSection
import de.torrotia.myhealth.menu.presentation.model.QuickActionSection
import de.torrotia.myhealth.menu.presentation.model.Section
import de.torrotia.myhealth.menu.presentation.model.SingleSection
import de.torrotia.myhealth.menu.presentation.model.SubMenuEntity

/**
 * Groups the sub menu's items into sections in their order: consecutive button cards form one
 * [ButtonCardSection], consecutive quick actions one [QuickActionSection]; every other item, and a
 * lone button card or quick action, stands in a [SingleSection]. Null items (unknown types) are
 * skipped.
 */
object SectionMapper {

    fun map(subMenu: SubMenu): SubMenuEntity {
        val runs = mutableListOf<MutableList<SubMenuItem>>()
        subMenu.items.filterNotNull().forEach { item ->
            val run = runs.lastOrNull()
            if (run != null && run.first()::class == item::class && (item is ButtonCard || item is QuickAction)) {
                run += item
            } else {
                runs += mutableListOf(item)
            }
        }
        val sections = runs.map { run ->
            when {
                run.size == 1 -> SingleSection(run.first())
                run.first() is ButtonCard -> ButtonCardSection(run.filterIsInstance<ButtonCard>())
                else -> QuickActionSection(run.filterIsInstance<QuickAction>())
            }
        }
        return SubMenuEntity(sections, subMenu.properties)
    }
}
