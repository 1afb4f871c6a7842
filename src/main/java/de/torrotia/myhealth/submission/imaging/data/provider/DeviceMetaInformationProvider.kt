/*
 * Reads the OS version, device name, app version and OS name from the application delegate once,
 * when the provider is built, passes each through escapeHtml, and keeps the results. Each get call
 * joins these stored values with the image source identifier and an optional quality result into a
 * DeviceMetaInformation.
 */
package de.torrotia.myhealth.submission.imaging.data.provider

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.imaging.common.ImageSource
import de.torrotia.myhealth.submission.imaging.data.model.DeviceMetaInformation
import de.torrotia.myhealth.submission.imaging.data.model.QualityAnalyzerResult

import javax.inject.Inject

/**
 * Collects all necessary Meta Information of the current Device and returns a [DeviceMetaInformation] datat class
 * in get().
 *
 * @param applicationDelegate: Used to gain information of the current app Version
 */
class DeviceMetaInformationProvider @Inject constructor(applicationDelegate: ApplicationDelegate) {

  private val operationSystemVersion: String
  private val model: String
  private val appVersion: String
  private val operationSystemName: String

  /**
   * Values are read and escaped only here, so later changes to the application information do not
   * show up in results from get.
   */
  init {
    val applicationInformation = applicationDelegate.applicationInformation
    operationSystemVersion = applicationInformation.deviceInformation.operatingSystemVersion.escapeHtml()
    model = applicationInformation.deviceInformation.name.escapeHtml()
    appVersion = applicationInformation.currentVersion.escapeHtml()
    operationSystemName = applicationInformation.deviceInformation.operatingSystem.escapeHtml()
  }


  /**
   * Arguments fill the constructor by position, so operationSystemName becomes the make field. A
   * null quality is left out of the JSON, because the model uses NON_NULL inclusion.
   */
  fun get(source: ImageSource, qualityAnalyzerResult: QualityAnalyzerResult?): DeviceMetaInformation {
    return DeviceMetaInformation(
      operationSystemVersion,
      model,
      source.identifier,
      appVersion,
      operationSystemName,
      qualityAnalyzerResult
    )
  }
}
