/*
 * Declares two string constants that the preparation tab code uses as keys.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.common

const val PREPARATION_LIST_STATE = "PREPARATION_LIST_STATE"

const val ARGUMENT_PREPARATION_TAB_ID = "argument/preparation/tab/id"
