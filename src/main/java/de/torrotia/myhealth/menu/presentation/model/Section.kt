package de.torrotia.myhealth.menu.presentation.model

import de.torrotia.myhealth.menu.data.model.submenu.ButtonCard
import de.torrotia.myhealth.menu.data.model.submenu.QuickAction
import de.torrotia.myhealth.menu.data.model.submenu.SubMenuItem

/**
 * One block of a sub menu: a single item, or a run of button cards or quick actions laid out in rows.
 */
sealed interface Section

class SingleSection(val item: SubMenuItem) : Section

class ButtonCardSection(val actions: List<ButtonCard>) : Section

class QuickActionSection(val actions: List<QuickAction>) : Section
