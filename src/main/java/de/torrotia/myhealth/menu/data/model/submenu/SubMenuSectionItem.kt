package de.torrotia.myhealth.menu.data.model.submenu

//Subtype of SubMenuItem that can be put into a section
sealed interface SubMenuSectionItem
