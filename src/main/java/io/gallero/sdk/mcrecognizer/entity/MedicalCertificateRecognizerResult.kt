/*
 * Carries the result of recognizing a medical certificate as a Parcelable value: a success flag,
 * the patient info box, checkboxes, dates and form type, plus an optional cropped bitmap. The
 * extension at the end builds one from a MedicalCertificateRecognizerResultInfo and passes the
 * cropped image through the secondary constructor. Equality, hashing and toString use only the
 * five primary-constructor fields, so croppedImage never affects them.
 */
package io.gallero.sdk.mcrecognizer.entity

import android.graphics.Bitmap
import android.os.Parcelable
import io.gallero.mcscanner.model.CheckBox
import io.gallero.mcscanner.model.DateRecord
import io.gallero.mcscanner.model.McFormType
import io.gallero.mcscanner.model.MedicalCertificateRecognizerResultInfo
import io.gallero.mcscanner.model.PatientInfoBox
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so croppedImage is lost in a parcel round
 * trip and reads back as null.
 */
@Parcelize
class MedicalCertificateRecognizerResult(
    @JvmField val recognitionSuccessful: Boolean,
    @JvmField val patientInfoBox: PatientInfoBox,
    @JvmField val checkboxes: List<CheckBox>,
    @JvmField val dates: List<DateRecord>,
    @JvmField val mcFormType: McFormType,
) : Parcelable {

    /**
     * The extension below uses this constructor to carry the recognizer's cropped image along.
     */
    constructor(
        recognitionSuccessful: Boolean,
        patientInfoBox: PatientInfoBox,
        checkboxes: List<CheckBox>,
        dates: List<DateRecord>,
        mcFormType: McFormType,
        croppedImage: Bitmap?,
    ) : this(recognitionSuccessful, patientInfoBox, checkboxes, dates, mcFormType) {
        this.croppedImage = croppedImage
    }

    /**
     * Two results that differ only in their cropped images still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MedicalCertificateRecognizerResult) return false

        if (recognitionSuccessful != other.recognitionSuccessful) return false
        if (patientInfoBox != other.patientInfoBox) return false
        if (checkboxes != other.checkboxes) return false
        if (dates != other.dates) return false
        if (mcFormType != other.mcFormType) return false

        return true
    }

    /**
     * Uses the same five fields as equals, combined with a multiplier of 31, which keeps hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = recognitionSuccessful.hashCode()
        result = 31 * result + patientInfoBox.hashCode()
        result = 31 * result + checkboxes.hashCode()
        result = 31 * result + dates.hashCode()
        result = 31 * result + mcFormType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MedicalCertificateRecognizerResult(" +
                "recognitionSuccessful=$recognitionSuccessful, " +
                "patientInfoBox=$patientInfoBox, " +
                "checkboxes=$checkboxes, " +
                "dates=$dates, " +
                "mcFormType=$mcFormType" +
                ")"
    }

    // Not part of the parcel; only set when built from a recognizer result.
    @JvmField
    var croppedImage: Bitmap? = null
}

fun MedicalCertificateRecognizerResultInfo.toMedicalCertificateRecognizerResult(): MedicalCertificateRecognizerResult {
    return MedicalCertificateRecognizerResult(recognitionSuccessful, patientInfoBox, checkboxes, dates, mcFormType, croppedImage)
}
