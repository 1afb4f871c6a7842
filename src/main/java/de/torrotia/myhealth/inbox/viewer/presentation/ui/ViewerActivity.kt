package de.torrotia.myhealth.inbox.viewer.presentation.ui

/**
 * For building the correct download context for the download command.
 */
internal const val DOWNLOAD_CONTEXT = "DOWNLOAD_CONTEXT"
