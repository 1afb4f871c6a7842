package de.torrotia.myhealth.menu.common.di;

/**
 * Empty placeholder class in the menu DI package.
 */
public final class MenuDiPlaceholderTwo {
}
