/*
 * Common contract for tabs: a numeric id and a non-null title.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

interface Tab {

    fun retrieveId(): Long

    fun retrieveTitle(): String
}
