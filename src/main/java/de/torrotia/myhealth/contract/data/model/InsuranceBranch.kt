package de.torrotia.myhealth.contract.data.model

import androidx.annotation.StringRes
import de.torrotia.myhealth.contract.R

/**
 * Insurance branch of a contract; the declaration order is the order contracts are sorted in.
 */
enum class InsuranceBranch(val identifier: String, @StringRes val nameRes: Int) {
    KV("KV", R.string.label_contract_branch_kv),
    PPV("PPV", R.string.label_contract_branch_ppv),
    ARK("ARK", R.string.label_contract_branch_ark);

    companion object {
        /**
         * The branches of the health insurance (health, care and international health insurance).
         */
        val healthInsuranceBranches = listOf(KV, PPV, ARK)

        private val branchesById = values().associateBy { it.identifier }

        /**
         * Exact match only; null or unknown yields null.
         */
        fun getByIdentifierOrNull(identifier: String?): InsuranceBranch? =
            if (identifier == null)
                null
            else
                branchesById[identifier]
    }
}
