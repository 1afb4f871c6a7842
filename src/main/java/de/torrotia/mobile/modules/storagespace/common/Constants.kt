/*
 * Holds a megabyte threshold and an internal tag string for the storage-space module.
 */
package de.torrotia.mobile.modules.storagespace.common

const val MINIMUM_AVAILABLE_DISK_SPACE_IN_MB = 100

internal const val TAG_LOW_DISK_SPACE_WARNING = "TAG_LOW_DISK_SPACE_WARNING"
