/*
 * Holds one recognized date as a Parcelable: its text, its role and its recognition confidence.
 * Unlike the other two fields, the confidence is a var and can be changed after construction. A
 * second constructor takes an integer role code and converts it through dateRecordTypeFromInt.
 */
package io.gallero.mcscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Parcelize
class DateRecord(
    @JvmField val dateString: String,
    @JvmField val type: DateRecordType,
    @JvmField var recognitionConfidenceValue: Double
) : Parcelable {
    @Suppress("UNUSED")
    constructor(dateString: String, dateRecordType: Int, recognitionConfidenceValue: Double) :
            this(dateString, dateRecordTypeFromInt(dateRecordType), recognitionConfidenceValue)

    companion object {
        @JvmStatic
        private fun dateRecordTypeFromInt(dateRecordType: Int): DateRecordType {
            // Codes 0 to 6 map in enum order, so 4 gives DateRecordBirthDate; any other value
            // gives DateRecordUndefined. Unlike the checkbox codes, 0 is a real date role here.
            return when (dateRecordType) {
                0 -> DateRecordType.DateRecordIncapableOfWorkSince
                1 -> DateRecordType.DateRecordIncapableOfWorkUntil
                2 -> DateRecordType.DateRecordDiagnosedOn
                3 -> DateRecordType.DateRecordDocumentDate
                4 -> DateRecordType.DateRecordBirthDate
                5 -> DateRecordType.DateRecordChildNeedsCareFrom
                6 -> DateRecordType.DateRecordChildNeedsCareUntil
                else -> DateRecordType.DateRecordUndefined
            }
        }
    }
}
