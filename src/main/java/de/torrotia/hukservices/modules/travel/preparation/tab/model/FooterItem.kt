package de.torrotia.hukservices.modules.travel.preparation.tab.model

/**
 * footer item in preparation tab model
 */
data class FooterItem(val text: String)
