package de.torrotia.myhealth.contract.data.model

import androidx.annotation.StringRes
import de.torrotia.myhealth.contract.R

/**
 * The declaration order is the order contracts are sorted in.
 */
enum class InsuranceBranch(val identifier: String, @StringRes val nameRes: Int) {
    KV("KV", R.string.label_insurance_branch_kv),
    PPV("PPV", R.string.label_insurance_branch_ppv),
    ARK("ARK", R.string.label_insurance_branch_ark);

    companion object {
        private val branchesById = values().associateBy { it.identifier }

        /**
         * The branches of health insurance contracts.
         */
        val healthInsuranceBranches = listOf(KV, PPV, ARK)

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
