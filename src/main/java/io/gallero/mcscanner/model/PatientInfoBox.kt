package io.gallero.mcscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The patient info box of a recognized certificate (McInfoBoxType.McRectPatientInfoBox).
 */
@Parcelize
class PatientInfoBox : Parcelable
