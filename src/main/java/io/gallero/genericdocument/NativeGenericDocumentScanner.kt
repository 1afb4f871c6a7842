/*
 * Wraps a native generic-document scanner behind JNI, so every call goes through a Long handle to
 * native state. Each public method is synchronized and passes the handle that runDisposing gives
 * its block to the matching external function. The three setters keep their value in a Kotlin
 * field as well as sending it to native code, so configureNative can replay them in a fixed order:
 * accepted types, then excluded fields, then accumulation settings. The scan methods return
 * whatever the native side produces, which may be null.
 */
package io.gallero.genericdocument

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.core.SelfDisposable
import io.gallero.genericdocument.entity.GenericDocumentScanResult
import io.gallero.genericdocument.entity.ResultAccumulationConfig
import io.gallero.genericdocument.entity.RootDocumentType

class NativeGenericDocumentScanner : SelfDisposable() {

    /**
     * Stays null until its setter runs; configureNative skips a null setting, so the native side
     * keeps its own value for it.
     */
    private var acceptedDocumentTypes: List<RootDocumentType>? = null
    private var accumulationConfig: ResultAccumulationConfig? = null
    private var excludedFieldTypes: Set<String>? = null

    /**
     * Synchronized on this object, so the scan, setter and clear methods run one at a time against
     * the same handle.
     */
    @Synchronized
    fun scanBitmap(bitmap: Bitmap, shouldRecognize: Boolean, orientation: Int): GenericDocumentScanResult? = runDisposing {
        return@runDisposing jniScanBitmap(it, bitmap, shouldRecognize, orientation)
    }

    @Synchronized
    fun scanJpeg(jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int): GenericDocumentScanResult? = runDisposing {
        return@runDisposing jniScanJpeg(it, jpeg, shouldRecognize, orientation)
    }

    @Synchronized
    fun scanNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int = 0, finderRect: Rect? = null, shouldRecognize: Boolean): GenericDocumentScanResult? = runDisposing {
        return@runDisposing jniScanNv21(it, nv21, width, height, orientation, finderRect, shouldRecognize)
    }

    @Synchronized
    fun setAcceptedDocumentTypes(acceptedDocumentTypes: List<RootDocumentType>) {
        // The field is set before the native call so configureNative can replay this value onto a
        // new native instance.
        this.acceptedDocumentTypes = acceptedDocumentTypes
        runDisposing {
            // Each enum constant is passed to JNI as its name string, so the native side receives
            // plain strings.
            setAcceptedDocumentTypesNative(it, acceptedDocumentTypes.map { it.name })
        }
    }

    @Synchronized
    fun setAccumulationConfiguration(config: ResultAccumulationConfig) {
        this.accumulationConfig = config
        runDisposing {
            // The config object is split into three primitive arguments, so no Kotlin object
            // crosses JNI.
            setAccumulationConfigurationNative(
                it,
                config.minConfirmations,
                config.minConfidenceForStableField,
                config.autoClearThreshold
            )
        }
    }

    @Synchronized
    fun setExcludedFieldTypes(excludedFieldTypes: Set<String>) {
        this.excludedFieldTypes = excludedFieldTypes
        runDisposing {
            // The set becomes a List for JNI, and the list follows the set's own iteration order.
            setExcludedFieldTypesNative(it, excludedFieldTypes.toList())
        }
    }

    @Synchronized
    fun clear() {
        runDisposing {
            clearNative(it)
        }
    }

    // Re-applies the stored settings to a freshly created native instance.
    override fun configureNative(nativeImplPtr: Long) {
        acceptedDocumentTypes?.let {
            setAcceptedDocumentTypesNative(nativeImplPtr, it.map { it.name })
        }
        excludedFieldTypes?.let {
            setExcludedFieldTypesNative(nativeImplPtr, it.toList())
        }
        accumulationConfig?.let {
            setAccumulationConfigurationNative(nativeImplPtr, it.minConfirmations, it.minConfidenceForStableField, it.autoClearThreshold)
        }
    }

    /**
     * Native lifecycle hooks: ctor yields a Long handle, and dtor takes one back as nativeImplPtr.
     */
    override external fun ctor(): Long
    override external fun dtor(nativeImplPtr: Long)
    private external fun jniScanBitmap(nativePtr: Long, bitmap: Bitmap, shouldRecognize: Boolean, orientation: Int): GenericDocumentScanResult?
    private external fun jniScanJpeg(nativePtr: Long, jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int): GenericDocumentScanResult?
    private external fun jniScanNv21(nativePtr: Long, nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect?, shouldRecognize: Boolean): GenericDocumentScanResult?
    private external fun setAcceptedDocumentTypesNative(nativePtr: Long, acceptedDocumentTypes: List<String>)
    private external fun setAccumulationConfigurationNative(nativePtr: Long, minConfirmations: Int, minConfidenceForStableField: Float, autoClearThreshold: Int)
    private external fun setExcludedFieldTypesNative(nativePtr: Long, excludedFieldTypes: List<String>)
    private external fun clearNative(nativePtr: Long)
}
