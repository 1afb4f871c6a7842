package io.gallero.mcscanner.model

import android.graphics.Bitmap
import kotlin.jvm.JvmField

/**
 * What the native recognizer returns; MedicalCertificateRecognizerResult is built from it.
 */
class MedicalCertificateRecognizerResultInfo(
    @JvmField val recognitionSuccessful: Boolean,
    @JvmField val patientInfoBox: PatientInfoBox,
    @JvmField val checkboxes: List<CheckBox>,
    @JvmField val dates: List<DateRecord>,
    @JvmField val mcFormType: McFormType,
    @JvmField val croppedImage: Bitmap?
)
