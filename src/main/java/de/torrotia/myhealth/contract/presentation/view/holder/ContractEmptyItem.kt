/*
 * Carries no data; its class alone marks the empty-list row.
 */
package de.torrotia.myhealth.contract.presentation.view.holder

class ContractEmptyItem()
