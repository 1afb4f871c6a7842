package io.gallero.sdk.persistence

/**
 * The file format pages are stored in (PageStorageSettings.imageFormat), with its file extension.
 */
enum class CameraImageFormat(val extension: String) {
    JPG(".jpg"),
    PNG(".png")
}
