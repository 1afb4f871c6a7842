/*
 * Shared constants: insurance branches that need consent, and a size limit in bytes.
 */
package de.torrotia.commons.billmanagement.common

import de.torrotia.myhealth.contract.data.model.InsuranceBranch

val BARMER_BRANCHES_WITH_CONSENT = arrayOf(InsuranceBranch.ARK)
/**
 * 1024 * 1024 * 30 = 31,457,280 bytes.
 */
const val CELLULAR_SIZE_WARNING_THRESHOLD = 1024 * 1024 * 30 //30 MB
