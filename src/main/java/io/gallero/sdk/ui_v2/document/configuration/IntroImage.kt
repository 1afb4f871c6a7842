/*
 * Sealed base for the intro image variants, each of which carries a "_type" tag and its own
 * toJson. The companion's invoke rebuilds a variant from a map by switching on "_type". A round
 * trip therefore works only when a variant's toJson writes that same key, as IdCardIntroImage
 * does. The other companion functions return default instances of several variants.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import org.json.JSONObject

@Immutable
sealed class IntroImage() : Parcelable {

    abstract val _type: String
    abstract fun toJson(): JSONObject

    companion object {

        @JvmStatic
        operator fun invoke(source: Map<String, Any?>): IntroImage {

            // Matching is by exact string. A missing, null or unlisted "_type" throws
            // IllegalArgumentException rather than falling back to a default.
            return when(source["_type"]){
                "NoIntroImage" -> NoIntroImage(source)
                "ReceiptsIntroImage" -> ReceiptsIntroImage(source)
                "MedicalCertificateIntroImage" -> MedicalCertificateIntroImage(source)
                "DocumentIntroImage" -> DocumentIntroImage(source)
                "CheckIntroImage" -> CheckIntroImage(source)
                "IdCardIntroImage" -> IdCardIntroImage(source)
                "CreditCardIntroImage" -> CreditCardIntroImage(source)
                "CustomImage" -> CustomImage(source)
                else -> throw IllegalArgumentException("Unknown child class name: ${source["_type"]}")
            }
        }

        @JvmStatic
        fun noIntroImage() = NoIntroImage.default_()

        @JvmStatic
        fun receiptsIntroImage() = ReceiptsIntroImage.default_()

        @JvmStatic
        fun medicalCertificateIntroImage() = MedicalCertificateIntroImage.default_()

        @JvmStatic
        fun documentIntroImage() = DocumentIntroImage.default()

        @JvmStatic
        fun checkIntroImage() = CheckIntroImage.default()

        @JvmStatic
        fun idCardIntroImage() = IdCardIntroImage.default_()

        @JvmStatic
        fun creditCardIntroImage() = CreditCardIntroImage.default()
    }
}
