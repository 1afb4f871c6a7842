/*
 * Decides which TensorFlow acceleration features to enable on this device, then passes each choice
 * to native code. prepareTensorFlow is the entry point. A device whose combined brand and model
 * key is in the caching list has GPU program caching switched off. A listed brand or a listed
 * model forces GPU acceleration off whatever the caller asked for. XNNPACK always follows the
 * caller's flag.
 */
package io.gallero.common.util

import android.os.Build
import java.util.Locale

class TensorFlowUtils {

    companion object {

        private val MODELS_WITHOUT_GPU_PROGRAM_CACHING: List<String> = listOf(
            "SAMSUNG_SM-S908",
            "SAMSUNG_SM-S906",
            "SAMSUNG_SM-S901"
        )

        private val MODELS_WITHOUT_GPU_ACCELERATION: List<String> = listOf(
            "CAT_S52",
            "BLACKVIEW_BV4900",

            "REDMI_ANGELICA",
            "REDMI_ANGELICAN",
            "REDMI_M2006C3MNG",
            "REDMI_M2006C3MG",

            "REDMI_DANDELION",
            "REDMI_220233L2G",
            "REDMI_M2006C3LC",
            "REDMI_M2006C3LG",
            "REDMI_M2006C3LI",
            "REDMI_M2006C3LVG",

            "REDMI_CATTAIL",
            "REDMI_M2006C3MII",

            "REDMI_GALAHAD",
            "REDMI_M2004J19C",
            "REDMI_M2004J19G",
            "REDMI_M2010J19SI",

            "SAMSUNG_SM-G530FZ"
        )

        private val BRANDS_WITHOUT_GPU_ACCELERATION: List<String> = listOf(
            "WIKO"
        )

        @JvmStatic
        external fun precompilePrograms(codeCacheDirPath: String): Unit

        @JvmStatic
        fun prepareTensorFlow(allowXnnpackAcceleration: Boolean, allowGpuAcceleration: Boolean) {
            val deviceModelName = getDeviceModelByBrandName()
            val deviceBrandName = getDeviceBrandName()
            if (MODELS_WITHOUT_GPU_PROGRAM_CACHING.contains(deviceModelName)) {
                allowGpuProgramCaching(false)
            }
            // The brand list is checked against the bare brand, for example "WIKO", while the
            // model lists are checked against the combined key, for example "REDMI_M2006C3MG".
            if (BRANDS_WITHOUT_GPU_ACCELERATION.contains(deviceBrandName) || MODELS_WITHOUT_GPU_ACCELERATION.contains(
                    deviceModelName)
            ) {
                allowGpuAcceleration(false)
            } else {
                allowGpuAcceleration(allowGpuAcceleration)
            }
            allowXnnpackAcceleration(allowXnnpackAcceleration)
        }

        @JvmStatic
        private external fun allowGpuProgramCaching(enable: Boolean): Unit

        @JvmStatic
        private external fun allowGpuAcceleration(enable: Boolean): Unit

        @JvmStatic
        private external fun allowXnnpackAcceleration(enable: Boolean): Unit

        /**
         * Joins brand and model with an underscore, so brand "samsung" and model "SM-S908" give
         * "SAMSUNG_SM-S908". List matching is exact equality, so a model string with any extra
         * suffix does not match.
         */
        private fun getDeviceModelByBrandName(): String {
            return "${getDeviceBrandName()}_${getDeviceModelName()}"
        }

        private fun getDeviceBrandName(): String {
            // Locale.ROOT keeps upper-casing independent of the device language, so the upper-case
            // list entries match under any locale.
            return Build.BRAND.uppercase(Locale.ROOT)
        }

        private fun getDeviceModelName(): String {
            return Build.MODEL.uppercase(Locale.ROOT)
        }
    }

}
