/*
 * Holds one recognized checkbox as a Parcelable: its type, whether it has contents, and the
 * confidence of that check. A second constructor takes an integer type code and maps it to
 * CheckBoxType through checkboxTypeFromInt.
 */
package io.gallero.mcscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Parcelize
class CheckBox(
    @JvmField val type: CheckBoxType,
    @JvmField val hasContents: Boolean,
    @JvmField val contentsValidationConfidenceValue: Double
) : Parcelable {
    @Suppress("UNUSED")
    constructor(type: Int, hasContents: Boolean, contentsValidationConfidenceValue: Double) :
            this(checkboxTypeFromInt(type), hasContents, contentsValidationConfidenceValue)

    companion object {
        @JvmStatic
        private fun checkboxTypeFromInt(type: Int): CheckBoxType {
            // Codes 1 to 17 map to the matching constant, so 7 gives McBoxRequiresCareYes; 0 and
            // any other value give McBoxUnknown. The mapping is written out case by case, so
            // reordering the enum does not change it.
            return when (type) {
                1 -> CheckBoxType.McBoxWorkAccident
                2 -> CheckBoxType.McBoxAssignedToAccidentInsuranceDoctor
                3 -> CheckBoxType.McBoxInitialCertificate
                4 -> CheckBoxType.McBoxRenewedCertificate
                5 -> CheckBoxType.McBoxInsuredPayCase
                6 -> CheckBoxType.McBoxFinalCertificate

                7 -> CheckBoxType.McBoxRequiresCareYes
                8 -> CheckBoxType.McBoxRequiresCareNo

                9 -> CheckBoxType.McBoxAccidentYes
                10 -> CheckBoxType.McBoxAccidentNo
                11 -> CheckBoxType.McBoxOtherAccident

                12 -> CheckBoxType.McBoxEntitlementToContinuedPaymentYes
                13 -> CheckBoxType.McBoxEntitlementToContinuedPaymentNo

                14 -> CheckBoxType.McBoxSickPayWasClaimedNo
                15 -> CheckBoxType.McBoxSickPayWasClaimedYes

                16 -> CheckBoxType.McBoxSingleParentNo
                17 -> CheckBoxType.McBoxSingleParentYes

                else -> CheckBoxType.McBoxUnknown
            }
        }
    }
}
