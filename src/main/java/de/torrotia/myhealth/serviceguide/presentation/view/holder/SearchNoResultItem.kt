package de.torrotia.myhealth.serviceguide.presentation.view.holder

/*
 * item for the no search result view holder
 */
internal class SearchNoResultItem
