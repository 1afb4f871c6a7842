package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

/**
 * The soft hyphen (U+00AD): an invisible break opportunity inside a word of a tile title.
 */
internal val Typography.softHyphen: Char
    get() = '\u00AD'
