/*
 * Holds every text of the document scanning screens as a String property with an English default,
 * so an instance built without arguments is complete. Texts can also be read from a map or a
 * JSONObject, and toJson writes them back out. The map constructor and toJson use the same key
 * strings, each equal to its property name, so a map holding toJson's entries rebuilds each value.
 * In the map constructor, a key that is present must hold a String, and a key that is missing
 * keeps its default. Keys that match no property are never read.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Texts of the document scanning screens.
 * Each text is looked up by its field name (the "?name" keys of the configurations).
 */
@Parcelize
@Immutable
data class DocumentScannerTextLocalization(
    var accessibilityDescriptionAcknowledgementAcceptButton: String = "Tap for accept button",
    var accessibilityDescriptionAcknowledgementRetakeButton: String = "Tap for retake button",
    var accessibilityDescriptionCameraAutoSnapButton: String = "Tap for auto snap button",
    var accessibilityDescriptionCameraCancelNoButton: String = "Tap for cancel no button",
    var accessibilityDescriptionCameraCancelYesButton: String = "Tap for cancel yes button",
    var accessibilityDescriptionCameraImportButton: String = "Tap for import button",
    var accessibilityDescriptionCameraIntroDoneButton: String = "Tap for intro done button",
    var accessibilityDescriptionCameraLimitReachedOkButton: String = "Tap for limit reached ok button",
    var accessibilityDescriptionCameraManualSnapButton: String = "Tap for manual snap button",
    var accessibilityDescriptionCameraPermissionCloseButton: String = "Tap for permission close button",
    var accessibilityDescriptionCameraPermissionEnableCameraButton: String = "Tap for permission enable camera button",
    var accessibilityDescriptionCameraPreviewButton: String = "Tap for preview button",
    var accessibilityDescriptionCameraShutterButton: String = "Tap for shutter button",
    var accessibilityDescriptionCameraTopBarCancelButton: String = "Tap for top bar cancel button",
    var accessibilityDescriptionCameraTopBarIntroButton: String = "Tap for top bar intro button",
    var accessibilityDescriptionCameraTorchOffButton: String = "Tap for torch off button",
    var accessibilityDescriptionCameraTorchOnButton: String = "Tap for torch on button",
    var accessibilityDescriptionCroppingDetectButton: String = "Tap to detect document on the image",
    var accessibilityDescriptionCroppingResetButton: String = "Tap to reset document contour to whole image",
    var accessibilityDescriptionCroppingRotateButton: String = "Tap to rotate document",
    var accessibilityDescriptionCroppingTopBarCancelButton: String = "Tap to close screen without applying changes",
    var accessibilityDescriptionCroppingTopBarConfirmButton: String = "Tap to apply changes",
    var accessibilityDescriptionReorderTopBarCancelButton: String = "Tap for top bar cancel button",
    var accessibilityDescriptionReorderTopBarConfirmButton: String = "Tap for top bar confirm button",
    var accessibilityDescriptionReviewAddButton: String = "Tap for add button",
    var accessibilityDescriptionReviewCropButton: String = "Tap for crop button",
    var accessibilityDescriptionReviewDeleteAllButton: String = "Tap for delete all button",
    var accessibilityDescriptionReviewDeleteAllPagesAlertCancelButton: String = "Tap for delete all pages alert cancel button",
    var accessibilityDescriptionReviewDeleteAllPagesAlertDeleteButton: String = "Tap for delete all pages alert delete button",
    var accessibilityDescriptionReviewDeleteButton: String = "Tap for delete button",
    var accessibilityDescriptionReviewDeletePageAlertCancelButton: String = "Tap for delete page alert cancel button",
    var accessibilityDescriptionReviewDeletePageAlertConfirmButton: String = "Tap for delete page alert confirm button",
    var accessibilityDescriptionReviewDeletePageAlertDeleteRetakeButton: String = "Tap for delete page alert delete retake button",
    var accessibilityDescriptionReviewMoreButton: String = "Tap for more button",
    var accessibilityDescriptionReviewNextPageButton: String = "Tap for next page button",
    var accessibilityDescriptionReviewPreviousPageButton: String = "Tap for previous page button",
    var accessibilityDescriptionReviewReorderPagesButton: String = "Tap for reorder pages button",
    var accessibilityDescriptionReviewRetakeButton: String = "Tap for retake button",
    var accessibilityDescriptionReviewRotateButton: String = "Tap for rotate button",
    var accessibilityDescriptionReviewSubmitButton: String = "Tap for submit button",
    var accessibilityDescriptionReviewTopBarBackButton: String = "Tap for top bar back button",
    var accessibilityDescriptionReviewZoomButton: String = "Tap for zoom button",
    var accessibilityDescriptionZoomOverlayCancelButton: String = "Tap for cancel button",
    var acknowledgementAcceptButtonTitle: String = "Accept",
    var acknowledgementRetakeButtonTitle: String = "Retake",
    var acknowledgementScreenBadDocumentHint: String = "Bad document hint",
    var cameraAutoSnapButtonTitle: String = "Auto snap",
    var cameraCancelAlertSubtitle: String = "Cancel alert subtitle",
    var cameraCancelAlertTitle: String = "Cancel alert",
    var cameraCancelNoButtonTitle: String = "Cancel no",
    var cameraCancelYesButtonTitle: String = "Cancel yes",
    var cameraImportButtonTitle: String = "Import",
    var cameraIntroDescription: String = "Intro description",
    var cameraIntroDoneButton: String = "Intro done button",
    var cameraIntroSubtitle: String = "Intro subtitle",
    var cameraIntroTitle: String = "Intro",
    var cameraLimitReachedAlertSubtitle: String = "Limit reached alert subtitle",
    var cameraLimitReachedAlertTitle: String = "Limit reached alert",
    var cameraLimitReachedOkButtonTitle: String = "Limit reached ok",
    var cameraManualSnapButtonTitle: String = "Manual snap",
    var cameraPermissionCloseButton: String = "Permission close button",
    var cameraPermissionEnableCameraButton: String = "Permission enable camera button",
    var cameraPermissionEnableCameraExplanation: String = "Permission enable camera explanation",
    var cameraPermissionEnableCameraTitle: String = "Permission enable camera",
    var cameraPreviewButtonTitle: String = "%d Pages",
    var cameraTopBarCancelButtonTitle: String = "Top bar cancel",
    var cameraTopBarTitle: String = "Top bar",
    var cameraTopGuidance: String = "Top guidance",
    var cameraTorchOffButtonTitle: String = "Torch off",
    var cameraTorchOnButtonTitle: String = "Torch on",
    var cameraUserGuidanceBadAngles: String = "User guidance bad angles",
    var cameraUserGuidanceBadAspectRatio: String = "User guidance bad aspect ratio",
    var cameraUserGuidanceEnergySaveMode: String = "User guidance energy save mode",
    var cameraUserGuidanceNoDocumentFound: String = "User guidance no document found",
    var cameraUserGuidanceReadyToCapture: String = "User guidance ready to capture",
    var cameraUserGuidanceReadyToCaptureManual: String = "User guidance ready to capture manual",
    var cameraUserGuidanceStart: String = "User guidance start",
    var cameraUserGuidanceTextHintOffCenter: String = "User guidance text hint off center",
    var cameraUserGuidanceTooDark: String = "User guidance too dark",
    var cameraUserGuidanceTooNoisy: String = "User guidance too noisy",
    var cameraUserGuidanceTooSmall: String = "User guidance too small",
    var croppingDetectButtonTitle: String = "Detect",
    var croppingResetButtonTitle: String = "Reset",
    var croppingRotateButtonTitle: String = "Rotate",
    var croppingScreenTitle: String = "Crop",
    var croppingTopBarCancelButtonTitle: String = "Cancel",
    var croppingTopBarConfirmButtonTitle: String = "Done",
    var reorderPageGuidanceTitle: String = "Page guidance",
    var reorderPageText: String = "Page",
    var reorderPageTitle: String = "Page",
    var reorderTopBarCancelButtonTitle: String = "Top bar cancel",
    var reorderTopBarConfirmButtonTitle: String = "Top bar confirm",
    var reviewDeleteAllPagesAlertCancelButtonTitle: String = "Delete all pages alert cancel",
    var reviewDeleteAllPagesAlertDeleteButtonTitle: String = "Delete all pages alert delete",
    var reviewDeleteAllPagesAlertSubtitle: String = "Delete all pages alert subtitle",
    var reviewDeleteAllPagesAlertTitle: String = "Delete all pages alert",
    var reviewDeletePageAlertCancelButtonTitle: String = "Delete page alert cancel",
    var reviewDeletePageAlertConfirmButtonTitle: String = "Delete page alert confirm",
    var reviewDeletePageAlertDeleteRetakeButtonTitle: String = "Delete page alert delete retake",
    var reviewDeletePageAlertSubTitle: String = "Delete page alert sub",
    var reviewDeletePageAlertTitle: String = "Delete page alert",
    var reviewScreenAddButtonTitle: String = "Add",
    var reviewScreenCropButtonTitle: String = "Crop",
    var reviewScreenDeleteAllButtonTitle: String = "Delete all",
    var reviewScreenDeleteButtonTitle: String = "Delete",
    var reviewScreenPageCount: String = "%d/%d",
    var reviewScreenReorderPagesButtonTitle: String = "Reorder pages",
    var reviewScreenRetakeButtonTitle: String = "Retake",
    var reviewScreenRotateButtonTitle: String = "Rotate",
    var reviewScreenSubmitButtonTitle: String = "Submit",
    var reviewScreenTitle: String = "Review (%d)",
    var reviewTopBarBackButtonTitle: String = "Top bar back",
    var zoomOverlayCancelButtonText: String = "Cancel button"
) : Parcelable {

    /**
     * Absent keys keep their defaults; a present key must hold a String.
     */
    constructor(source: Map<String, Any?>) : this(
        accessibilityDescriptionAcknowledgementAcceptButton = if (source.containsKey("accessibilityDescriptionAcknowledgementAcceptButton")) (source["accessibilityDescriptionAcknowledgementAcceptButton"] as String) else "Tap for accept button",
        accessibilityDescriptionAcknowledgementRetakeButton = if (source.containsKey("accessibilityDescriptionAcknowledgementRetakeButton")) (source["accessibilityDescriptionAcknowledgementRetakeButton"] as String) else "Tap for retake button",
        accessibilityDescriptionCameraAutoSnapButton = if (source.containsKey("accessibilityDescriptionCameraAutoSnapButton")) (source["accessibilityDescriptionCameraAutoSnapButton"] as String) else "Tap for auto snap button",
        accessibilityDescriptionCameraCancelNoButton = if (source.containsKey("accessibilityDescriptionCameraCancelNoButton")) (source["accessibilityDescriptionCameraCancelNoButton"] as String) else "Tap for cancel no button",
        accessibilityDescriptionCameraCancelYesButton = if (source.containsKey("accessibilityDescriptionCameraCancelYesButton")) (source["accessibilityDescriptionCameraCancelYesButton"] as String) else "Tap for cancel yes button",
        accessibilityDescriptionCameraImportButton = if (source.containsKey("accessibilityDescriptionCameraImportButton")) (source["accessibilityDescriptionCameraImportButton"] as String) else "Tap for import button",
        accessibilityDescriptionCameraIntroDoneButton = if (source.containsKey("accessibilityDescriptionCameraIntroDoneButton")) (source["accessibilityDescriptionCameraIntroDoneButton"] as String) else "Tap for intro done button",
        accessibilityDescriptionCameraLimitReachedOkButton = if (source.containsKey("accessibilityDescriptionCameraLimitReachedOkButton")) (source["accessibilityDescriptionCameraLimitReachedOkButton"] as String) else "Tap for limit reached ok button",
        accessibilityDescriptionCameraManualSnapButton = if (source.containsKey("accessibilityDescriptionCameraManualSnapButton")) (source["accessibilityDescriptionCameraManualSnapButton"] as String) else "Tap for manual snap button",
        accessibilityDescriptionCameraPermissionCloseButton = if (source.containsKey("accessibilityDescriptionCameraPermissionCloseButton")) (source["accessibilityDescriptionCameraPermissionCloseButton"] as String) else "Tap for permission close button",
        accessibilityDescriptionCameraPermissionEnableCameraButton = if (source.containsKey("accessibilityDescriptionCameraPermissionEnableCameraButton")) (source["accessibilityDescriptionCameraPermissionEnableCameraButton"] as String) else "Tap for permission enable camera button",
        accessibilityDescriptionCameraPreviewButton = if (source.containsKey("accessibilityDescriptionCameraPreviewButton")) (source["accessibilityDescriptionCameraPreviewButton"] as String) else "Tap for preview button",
        accessibilityDescriptionCameraShutterButton = if (source.containsKey("accessibilityDescriptionCameraShutterButton")) (source["accessibilityDescriptionCameraShutterButton"] as String) else "Tap for shutter button",
        accessibilityDescriptionCameraTopBarCancelButton = if (source.containsKey("accessibilityDescriptionCameraTopBarCancelButton")) (source["accessibilityDescriptionCameraTopBarCancelButton"] as String) else "Tap for top bar cancel button",
        accessibilityDescriptionCameraTopBarIntroButton = if (source.containsKey("accessibilityDescriptionCameraTopBarIntroButton")) (source["accessibilityDescriptionCameraTopBarIntroButton"] as String) else "Tap for top bar intro button",
        accessibilityDescriptionCameraTorchOffButton = if (source.containsKey("accessibilityDescriptionCameraTorchOffButton")) (source["accessibilityDescriptionCameraTorchOffButton"] as String) else "Tap for torch off button",
        accessibilityDescriptionCameraTorchOnButton = if (source.containsKey("accessibilityDescriptionCameraTorchOnButton")) (source["accessibilityDescriptionCameraTorchOnButton"] as String) else "Tap for torch on button",
        accessibilityDescriptionCroppingDetectButton = if (source.containsKey("accessibilityDescriptionCroppingDetectButton")) (source["accessibilityDescriptionCroppingDetectButton"] as String) else "Tap to detect document on the image",
        accessibilityDescriptionCroppingResetButton = if (source.containsKey("accessibilityDescriptionCroppingResetButton")) (source["accessibilityDescriptionCroppingResetButton"] as String) else "Tap to reset document contour to whole image",
        accessibilityDescriptionCroppingRotateButton = if (source.containsKey("accessibilityDescriptionCroppingRotateButton")) (source["accessibilityDescriptionCroppingRotateButton"] as String) else "Tap to rotate document",
        accessibilityDescriptionCroppingTopBarCancelButton = if (source.containsKey("accessibilityDescriptionCroppingTopBarCancelButton")) (source["accessibilityDescriptionCroppingTopBarCancelButton"] as String) else "Tap to close screen without applying changes",
        accessibilityDescriptionCroppingTopBarConfirmButton = if (source.containsKey("accessibilityDescriptionCroppingTopBarConfirmButton")) (source["accessibilityDescriptionCroppingTopBarConfirmButton"] as String) else "Tap to apply changes",
        accessibilityDescriptionReorderTopBarCancelButton = if (source.containsKey("accessibilityDescriptionReorderTopBarCancelButton")) (source["accessibilityDescriptionReorderTopBarCancelButton"] as String) else "Tap for top bar cancel button",
        accessibilityDescriptionReorderTopBarConfirmButton = if (source.containsKey("accessibilityDescriptionReorderTopBarConfirmButton")) (source["accessibilityDescriptionReorderTopBarConfirmButton"] as String) else "Tap for top bar confirm button",
        accessibilityDescriptionReviewAddButton = if (source.containsKey("accessibilityDescriptionReviewAddButton")) (source["accessibilityDescriptionReviewAddButton"] as String) else "Tap for add button",
        accessibilityDescriptionReviewCropButton = if (source.containsKey("accessibilityDescriptionReviewCropButton")) (source["accessibilityDescriptionReviewCropButton"] as String) else "Tap for crop button",
        accessibilityDescriptionReviewDeleteAllButton = if (source.containsKey("accessibilityDescriptionReviewDeleteAllButton")) (source["accessibilityDescriptionReviewDeleteAllButton"] as String) else "Tap for delete all button",
        accessibilityDescriptionReviewDeleteAllPagesAlertCancelButton = if (source.containsKey("accessibilityDescriptionReviewDeleteAllPagesAlertCancelButton")) (source["accessibilityDescriptionReviewDeleteAllPagesAlertCancelButton"] as String) else "Tap for delete all pages alert cancel button",
        accessibilityDescriptionReviewDeleteAllPagesAlertDeleteButton = if (source.containsKey("accessibilityDescriptionReviewDeleteAllPagesAlertDeleteButton")) (source["accessibilityDescriptionReviewDeleteAllPagesAlertDeleteButton"] as String) else "Tap for delete all pages alert delete button",
        accessibilityDescriptionReviewDeleteButton = if (source.containsKey("accessibilityDescriptionReviewDeleteButton")) (source["accessibilityDescriptionReviewDeleteButton"] as String) else "Tap for delete button",
        accessibilityDescriptionReviewDeletePageAlertCancelButton = if (source.containsKey("accessibilityDescriptionReviewDeletePageAlertCancelButton")) (source["accessibilityDescriptionReviewDeletePageAlertCancelButton"] as String) else "Tap for delete page alert cancel button",
        accessibilityDescriptionReviewDeletePageAlertConfirmButton = if (source.containsKey("accessibilityDescriptionReviewDeletePageAlertConfirmButton")) (source["accessibilityDescriptionReviewDeletePageAlertConfirmButton"] as String) else "Tap for delete page alert confirm button",
        accessibilityDescriptionReviewDeletePageAlertDeleteRetakeButton = if (source.containsKey("accessibilityDescriptionReviewDeletePageAlertDeleteRetakeButton")) (source["accessibilityDescriptionReviewDeletePageAlertDeleteRetakeButton"] as String) else "Tap for delete page alert delete retake button",
        accessibilityDescriptionReviewMoreButton = if (source.containsKey("accessibilityDescriptionReviewMoreButton")) (source["accessibilityDescriptionReviewMoreButton"] as String) else "Tap for more button",
        accessibilityDescriptionReviewNextPageButton = if (source.containsKey("accessibilityDescriptionReviewNextPageButton")) (source["accessibilityDescriptionReviewNextPageButton"] as String) else "Tap for next page button",
        accessibilityDescriptionReviewPreviousPageButton = if (source.containsKey("accessibilityDescriptionReviewPreviousPageButton")) (source["accessibilityDescriptionReviewPreviousPageButton"] as String) else "Tap for previous page button",
        accessibilityDescriptionReviewReorderPagesButton = if (source.containsKey("accessibilityDescriptionReviewReorderPagesButton")) (source["accessibilityDescriptionReviewReorderPagesButton"] as String) else "Tap for reorder pages button",
        accessibilityDescriptionReviewRetakeButton = if (source.containsKey("accessibilityDescriptionReviewRetakeButton")) (source["accessibilityDescriptionReviewRetakeButton"] as String) else "Tap for retake button",
        accessibilityDescriptionReviewRotateButton = if (source.containsKey("accessibilityDescriptionReviewRotateButton")) (source["accessibilityDescriptionReviewRotateButton"] as String) else "Tap for rotate button",
        accessibilityDescriptionReviewSubmitButton = if (source.containsKey("accessibilityDescriptionReviewSubmitButton")) (source["accessibilityDescriptionReviewSubmitButton"] as String) else "Tap for submit button",
        accessibilityDescriptionReviewTopBarBackButton = if (source.containsKey("accessibilityDescriptionReviewTopBarBackButton")) (source["accessibilityDescriptionReviewTopBarBackButton"] as String) else "Tap for top bar back button",
        accessibilityDescriptionReviewZoomButton = if (source.containsKey("accessibilityDescriptionReviewZoomButton")) (source["accessibilityDescriptionReviewZoomButton"] as String) else "Tap for zoom button",
        accessibilityDescriptionZoomOverlayCancelButton = if (source.containsKey("accessibilityDescriptionZoomOverlayCancelButton")) (source["accessibilityDescriptionZoomOverlayCancelButton"] as String) else "Tap for cancel button",
        acknowledgementAcceptButtonTitle = if (source.containsKey("acknowledgementAcceptButtonTitle")) (source["acknowledgementAcceptButtonTitle"] as String) else "Accept",
        acknowledgementRetakeButtonTitle = if (source.containsKey("acknowledgementRetakeButtonTitle")) (source["acknowledgementRetakeButtonTitle"] as String) else "Retake",
        acknowledgementScreenBadDocumentHint = if (source.containsKey("acknowledgementScreenBadDocumentHint")) (source["acknowledgementScreenBadDocumentHint"] as String) else "Bad document hint",
        cameraAutoSnapButtonTitle = if (source.containsKey("cameraAutoSnapButtonTitle")) (source["cameraAutoSnapButtonTitle"] as String) else "Auto snap",
        cameraCancelAlertSubtitle = if (source.containsKey("cameraCancelAlertSubtitle")) (source["cameraCancelAlertSubtitle"] as String) else "Cancel alert subtitle",
        cameraCancelAlertTitle = if (source.containsKey("cameraCancelAlertTitle")) (source["cameraCancelAlertTitle"] as String) else "Cancel alert",
        cameraCancelNoButtonTitle = if (source.containsKey("cameraCancelNoButtonTitle")) (source["cameraCancelNoButtonTitle"] as String) else "Cancel no",
        cameraCancelYesButtonTitle = if (source.containsKey("cameraCancelYesButtonTitle")) (source["cameraCancelYesButtonTitle"] as String) else "Cancel yes",
        cameraImportButtonTitle = if (source.containsKey("cameraImportButtonTitle")) (source["cameraImportButtonTitle"] as String) else "Import",
        cameraIntroDescription = if (source.containsKey("cameraIntroDescription")) (source["cameraIntroDescription"] as String) else "Intro description",
        cameraIntroDoneButton = if (source.containsKey("cameraIntroDoneButton")) (source["cameraIntroDoneButton"] as String) else "Intro done button",
        cameraIntroSubtitle = if (source.containsKey("cameraIntroSubtitle")) (source["cameraIntroSubtitle"] as String) else "Intro subtitle",
        cameraIntroTitle = if (source.containsKey("cameraIntroTitle")) (source["cameraIntroTitle"] as String) else "Intro",
        cameraLimitReachedAlertSubtitle = if (source.containsKey("cameraLimitReachedAlertSubtitle")) (source["cameraLimitReachedAlertSubtitle"] as String) else "Limit reached alert subtitle",
        cameraLimitReachedAlertTitle = if (source.containsKey("cameraLimitReachedAlertTitle")) (source["cameraLimitReachedAlertTitle"] as String) else "Limit reached alert",
        cameraLimitReachedOkButtonTitle = if (source.containsKey("cameraLimitReachedOkButtonTitle")) (source["cameraLimitReachedOkButtonTitle"] as String) else "Limit reached ok",
        cameraManualSnapButtonTitle = if (source.containsKey("cameraManualSnapButtonTitle")) (source["cameraManualSnapButtonTitle"] as String) else "Manual snap",
        cameraPermissionCloseButton = if (source.containsKey("cameraPermissionCloseButton")) (source["cameraPermissionCloseButton"] as String) else "Permission close button",
        cameraPermissionEnableCameraButton = if (source.containsKey("cameraPermissionEnableCameraButton")) (source["cameraPermissionEnableCameraButton"] as String) else "Permission enable camera button",
        cameraPermissionEnableCameraExplanation = if (source.containsKey("cameraPermissionEnableCameraExplanation")) (source["cameraPermissionEnableCameraExplanation"] as String) else "Permission enable camera explanation",
        cameraPermissionEnableCameraTitle = if (source.containsKey("cameraPermissionEnableCameraTitle")) (source["cameraPermissionEnableCameraTitle"] as String) else "Permission enable camera",
        cameraPreviewButtonTitle = if (source.containsKey("cameraPreviewButtonTitle")) (source["cameraPreviewButtonTitle"] as String) else "%d Pages",
        cameraTopBarCancelButtonTitle = if (source.containsKey("cameraTopBarCancelButtonTitle")) (source["cameraTopBarCancelButtonTitle"] as String) else "Top bar cancel",
        cameraTopBarTitle = if (source.containsKey("cameraTopBarTitle")) (source["cameraTopBarTitle"] as String) else "Top bar",
        cameraTopGuidance = if (source.containsKey("cameraTopGuidance")) (source["cameraTopGuidance"] as String) else "Top guidance",
        cameraTorchOffButtonTitle = if (source.containsKey("cameraTorchOffButtonTitle")) (source["cameraTorchOffButtonTitle"] as String) else "Torch off",
        cameraTorchOnButtonTitle = if (source.containsKey("cameraTorchOnButtonTitle")) (source["cameraTorchOnButtonTitle"] as String) else "Torch on",
        cameraUserGuidanceBadAngles = if (source.containsKey("cameraUserGuidanceBadAngles")) (source["cameraUserGuidanceBadAngles"] as String) else "User guidance bad angles",
        cameraUserGuidanceBadAspectRatio = if (source.containsKey("cameraUserGuidanceBadAspectRatio")) (source["cameraUserGuidanceBadAspectRatio"] as String) else "User guidance bad aspect ratio",
        cameraUserGuidanceEnergySaveMode = if (source.containsKey("cameraUserGuidanceEnergySaveMode")) (source["cameraUserGuidanceEnergySaveMode"] as String) else "User guidance energy save mode",
        cameraUserGuidanceNoDocumentFound = if (source.containsKey("cameraUserGuidanceNoDocumentFound")) (source["cameraUserGuidanceNoDocumentFound"] as String) else "User guidance no document found",
        cameraUserGuidanceReadyToCapture = if (source.containsKey("cameraUserGuidanceReadyToCapture")) (source["cameraUserGuidanceReadyToCapture"] as String) else "User guidance ready to capture",
        cameraUserGuidanceReadyToCaptureManual = if (source.containsKey("cameraUserGuidanceReadyToCaptureManual")) (source["cameraUserGuidanceReadyToCaptureManual"] as String) else "User guidance ready to capture manual",
        cameraUserGuidanceStart = if (source.containsKey("cameraUserGuidanceStart")) (source["cameraUserGuidanceStart"] as String) else "User guidance start",
        cameraUserGuidanceTextHintOffCenter = if (source.containsKey("cameraUserGuidanceTextHintOffCenter")) (source["cameraUserGuidanceTextHintOffCenter"] as String) else "User guidance text hint off center",
        cameraUserGuidanceTooDark = if (source.containsKey("cameraUserGuidanceTooDark")) (source["cameraUserGuidanceTooDark"] as String) else "User guidance too dark",
        cameraUserGuidanceTooNoisy = if (source.containsKey("cameraUserGuidanceTooNoisy")) (source["cameraUserGuidanceTooNoisy"] as String) else "User guidance too noisy",
        cameraUserGuidanceTooSmall = if (source.containsKey("cameraUserGuidanceTooSmall")) (source["cameraUserGuidanceTooSmall"] as String) else "User guidance too small",
        croppingDetectButtonTitle = if (source.containsKey("croppingDetectButtonTitle")) (source["croppingDetectButtonTitle"] as String) else "Detect",
        croppingResetButtonTitle = if (source.containsKey("croppingResetButtonTitle")) (source["croppingResetButtonTitle"] as String) else "Reset",
        croppingRotateButtonTitle = if (source.containsKey("croppingRotateButtonTitle")) (source["croppingRotateButtonTitle"] as String) else "Rotate",
        croppingScreenTitle = if (source.containsKey("croppingScreenTitle")) (source["croppingScreenTitle"] as String) else "Crop",
        croppingTopBarCancelButtonTitle = if (source.containsKey("croppingTopBarCancelButtonTitle")) (source["croppingTopBarCancelButtonTitle"] as String) else "Cancel",
        croppingTopBarConfirmButtonTitle = if (source.containsKey("croppingTopBarConfirmButtonTitle")) (source["croppingTopBarConfirmButtonTitle"] as String) else "Done",
        reorderPageGuidanceTitle = if (source.containsKey("reorderPageGuidanceTitle")) (source["reorderPageGuidanceTitle"] as String) else "Page guidance",
        reorderPageText = if (source.containsKey("reorderPageText")) (source["reorderPageText"] as String) else "Page",
        reorderPageTitle = if (source.containsKey("reorderPageTitle")) (source["reorderPageTitle"] as String) else "Page",
        reorderTopBarCancelButtonTitle = if (source.containsKey("reorderTopBarCancelButtonTitle")) (source["reorderTopBarCancelButtonTitle"] as String) else "Top bar cancel",
        reorderTopBarConfirmButtonTitle = if (source.containsKey("reorderTopBarConfirmButtonTitle")) (source["reorderTopBarConfirmButtonTitle"] as String) else "Top bar confirm",
        reviewDeleteAllPagesAlertCancelButtonTitle = if (source.containsKey("reviewDeleteAllPagesAlertCancelButtonTitle")) (source["reviewDeleteAllPagesAlertCancelButtonTitle"] as String) else "Delete all pages alert cancel",
        reviewDeleteAllPagesAlertDeleteButtonTitle = if (source.containsKey("reviewDeleteAllPagesAlertDeleteButtonTitle")) (source["reviewDeleteAllPagesAlertDeleteButtonTitle"] as String) else "Delete all pages alert delete",
        reviewDeleteAllPagesAlertSubtitle = if (source.containsKey("reviewDeleteAllPagesAlertSubtitle")) (source["reviewDeleteAllPagesAlertSubtitle"] as String) else "Delete all pages alert subtitle",
        reviewDeleteAllPagesAlertTitle = if (source.containsKey("reviewDeleteAllPagesAlertTitle")) (source["reviewDeleteAllPagesAlertTitle"] as String) else "Delete all pages alert",
        reviewDeletePageAlertCancelButtonTitle = if (source.containsKey("reviewDeletePageAlertCancelButtonTitle")) (source["reviewDeletePageAlertCancelButtonTitle"] as String) else "Delete page alert cancel",
        reviewDeletePageAlertConfirmButtonTitle = if (source.containsKey("reviewDeletePageAlertConfirmButtonTitle")) (source["reviewDeletePageAlertConfirmButtonTitle"] as String) else "Delete page alert confirm",
        reviewDeletePageAlertDeleteRetakeButtonTitle = if (source.containsKey("reviewDeletePageAlertDeleteRetakeButtonTitle")) (source["reviewDeletePageAlertDeleteRetakeButtonTitle"] as String) else "Delete page alert delete retake",
        reviewDeletePageAlertSubTitle = if (source.containsKey("reviewDeletePageAlertSubTitle")) (source["reviewDeletePageAlertSubTitle"] as String) else "Delete page alert sub",
        reviewDeletePageAlertTitle = if (source.containsKey("reviewDeletePageAlertTitle")) (source["reviewDeletePageAlertTitle"] as String) else "Delete page alert",
        reviewScreenAddButtonTitle = if (source.containsKey("reviewScreenAddButtonTitle")) (source["reviewScreenAddButtonTitle"] as String) else "Add",
        reviewScreenCropButtonTitle = if (source.containsKey("reviewScreenCropButtonTitle")) (source["reviewScreenCropButtonTitle"] as String) else "Crop",
        reviewScreenDeleteAllButtonTitle = if (source.containsKey("reviewScreenDeleteAllButtonTitle")) (source["reviewScreenDeleteAllButtonTitle"] as String) else "Delete all",
        reviewScreenDeleteButtonTitle = if (source.containsKey("reviewScreenDeleteButtonTitle")) (source["reviewScreenDeleteButtonTitle"] as String) else "Delete",
        reviewScreenPageCount = if (source.containsKey("reviewScreenPageCount")) (source["reviewScreenPageCount"] as String) else "%d/%d",
        reviewScreenReorderPagesButtonTitle = if (source.containsKey("reviewScreenReorderPagesButtonTitle")) (source["reviewScreenReorderPagesButtonTitle"] as String) else "Reorder pages",
        reviewScreenRetakeButtonTitle = if (source.containsKey("reviewScreenRetakeButtonTitle")) (source["reviewScreenRetakeButtonTitle"] as String) else "Retake",
        reviewScreenRotateButtonTitle = if (source.containsKey("reviewScreenRotateButtonTitle")) (source["reviewScreenRotateButtonTitle"] as String) else "Rotate",
        reviewScreenSubmitButtonTitle = if (source.containsKey("reviewScreenSubmitButtonTitle")) (source["reviewScreenSubmitButtonTitle"] as String) else "Submit",
        reviewScreenTitle = if (source.containsKey("reviewScreenTitle")) (source["reviewScreenTitle"] as String) else "Review (%d)",
        reviewTopBarBackButtonTitle = if (source.containsKey("reviewTopBarBackButtonTitle")) (source["reviewTopBarBackButtonTitle"] as String) else "Top bar back",
        zoomOverlayCancelButtonText = if (source.containsKey("zoomOverlayCancelButtonText")) (source["zoomOverlayCancelButtonText"] as String) else "Cancel button"
    )

    // Turns the JSON into a map with toMap and then goes through the map constructor, so JSON
    // input follows the same rules. A listed key keeps its default only when the map lacks it.
    // Whatever toMap gives for a present key is cast to String, so a non-String value makes
    // construction throw instead of falling back. A misspelled key is ignored, and its text
    // quietly keeps the default.
    constructor(json: JSONObject) : this(source = json.toMap())

    // Builds the JSON from the current values of the var properties when it is called. A later
    // change to a property is not reflected in an object already returned, so call it again after
    // changing texts. Every property is written, one put per property in declaration order. Each
    // value is a non-null String, so the result never holds JSON null or a non-String value. That
    // makes the result valid input for the JSON constructor, as long as toMap keeps String values
    // as they are.
    fun toJson(): JSONObject {
        // A new JSONObject on each call, so a caller that edits the result does not change this
        // instance or any other result of toJson.
        val json = JSONObject()
        // Each key here must be spelled exactly like the key the map constructor checks. A key
        // that differs only here would write JSON that reads back as the default, with no error.
        // Renaming a property therefore means changing three places: the property, its key in the
        // map constructor, and this key.
        json.put("accessibilityDescriptionAcknowledgementAcceptButton", accessibilityDescriptionAcknowledgementAcceptButton)
        // Accessibility descriptions go out under the same names as the properties, untranslated.
        // For example, an instance built with no arguments writes "Tap for retake button" under
        // this key.
        json.put("accessibilityDescriptionAcknowledgementRetakeButton", accessibilityDescriptionAcknowledgementRetakeButton)
        json.put("accessibilityDescriptionCameraAutoSnapButton", accessibilityDescriptionCameraAutoSnapButton)
        json.put("accessibilityDescriptionCameraCancelNoButton", accessibilityDescriptionCameraCancelNoButton)
        json.put("accessibilityDescriptionCameraCancelYesButton", accessibilityDescriptionCameraCancelYesButton)
        json.put("accessibilityDescriptionCameraImportButton", accessibilityDescriptionCameraImportButton)
        json.put("accessibilityDescriptionCameraIntroDoneButton", accessibilityDescriptionCameraIntroDoneButton)
        json.put("accessibilityDescriptionCameraLimitReachedOkButton", accessibilityDescriptionCameraLimitReachedOkButton)
        json.put("accessibilityDescriptionCameraManualSnapButton", accessibilityDescriptionCameraManualSnapButton)
        json.put("accessibilityDescriptionCameraPermissionCloseButton", accessibilityDescriptionCameraPermissionCloseButton)
        json.put("accessibilityDescriptionCameraPermissionEnableCameraButton", accessibilityDescriptionCameraPermissionEnableCameraButton)
        json.put("accessibilityDescriptionCameraPreviewButton", accessibilityDescriptionCameraPreviewButton)
        json.put("accessibilityDescriptionCameraShutterButton", accessibilityDescriptionCameraShutterButton)
        json.put("accessibilityDescriptionCameraTopBarCancelButton", accessibilityDescriptionCameraTopBarCancelButton)
        json.put("accessibilityDescriptionCameraTopBarIntroButton", accessibilityDescriptionCameraTopBarIntroButton)
        json.put("accessibilityDescriptionCameraTorchOffButton", accessibilityDescriptionCameraTorchOffButton)
        json.put("accessibilityDescriptionCameraTorchOnButton", accessibilityDescriptionCameraTorchOnButton)
        // The cropping accessibility defaults are full sentences, unlike the "Tap for ..." pattern
        // of the camera and review ones. Values are written exactly as stored, so any wording
        // replaced through the map constructor is written back unchanged.
        json.put("accessibilityDescriptionCroppingDetectButton", accessibilityDescriptionCroppingDetectButton)
        json.put("accessibilityDescriptionCroppingResetButton", accessibilityDescriptionCroppingResetButton)
        json.put("accessibilityDescriptionCroppingRotateButton", accessibilityDescriptionCroppingRotateButton)
        json.put("accessibilityDescriptionCroppingTopBarCancelButton", accessibilityDescriptionCroppingTopBarCancelButton)
        json.put("accessibilityDescriptionCroppingTopBarConfirmButton", accessibilityDescriptionCroppingTopBarConfirmButton)
        // This key's default, "Tap for top bar cancel button", equals the default of
        // accessibilityDescriptionCameraTopBarCancelButton. The two are separate keys, though, so
        // overriding one in the input map leaves the other at its default.
        json.put("accessibilityDescriptionReorderTopBarCancelButton", accessibilityDescriptionReorderTopBarCancelButton)
        json.put("accessibilityDescriptionReorderTopBarConfirmButton", accessibilityDescriptionReorderTopBarConfirmButton)
        json.put("accessibilityDescriptionReviewAddButton", accessibilityDescriptionReviewAddButton)
        json.put("accessibilityDescriptionReviewCropButton", accessibilityDescriptionReviewCropButton)
        // The delete-all button and the cancel and delete buttons of the delete-all alert each
        // have their own key. Replacing one of the three changes only that description.
        json.put("accessibilityDescriptionReviewDeleteAllButton", accessibilityDescriptionReviewDeleteAllButton)
        json.put("accessibilityDescriptionReviewDeleteAllPagesAlertCancelButton", accessibilityDescriptionReviewDeleteAllPagesAlertCancelButton)
        json.put("accessibilityDescriptionReviewDeleteAllPagesAlertDeleteButton", accessibilityDescriptionReviewDeleteAllPagesAlertDeleteButton)
        json.put("accessibilityDescriptionReviewDeleteButton", accessibilityDescriptionReviewDeleteButton)
        json.put("accessibilityDescriptionReviewDeletePageAlertCancelButton", accessibilityDescriptionReviewDeletePageAlertCancelButton)
        json.put("accessibilityDescriptionReviewDeletePageAlertConfirmButton", accessibilityDescriptionReviewDeletePageAlertConfirmButton)
        json.put("accessibilityDescriptionReviewDeletePageAlertDeleteRetakeButton", accessibilityDescriptionReviewDeletePageAlertDeleteRetakeButton)
        json.put("accessibilityDescriptionReviewMoreButton", accessibilityDescriptionReviewMoreButton)
        json.put("accessibilityDescriptionReviewNextPageButton", accessibilityDescriptionReviewNextPageButton)
        json.put("accessibilityDescriptionReviewPreviousPageButton", accessibilityDescriptionReviewPreviousPageButton)
        json.put("accessibilityDescriptionReviewReorderPagesButton", accessibilityDescriptionReviewReorderPagesButton)
        // Shares its default "Tap for retake button" with
        // accessibilityDescriptionAcknowledgementRetakeButton, yet each is read and written under
        // its own key. Matching texts are never merged, and an input naming only one leaves the
        // other at the default.
        json.put("accessibilityDescriptionReviewRetakeButton", accessibilityDescriptionReviewRetakeButton)
        json.put("accessibilityDescriptionReviewRotateButton", accessibilityDescriptionReviewRotateButton)
        json.put("accessibilityDescriptionReviewSubmitButton", accessibilityDescriptionReviewSubmitButton)
        json.put("accessibilityDescriptionReviewTopBarBackButton", accessibilityDescriptionReviewTopBarBackButton)
        json.put("accessibilityDescriptionReviewZoomButton", accessibilityDescriptionReviewZoomButton)
        json.put("accessibilityDescriptionZoomOverlayCancelButton", accessibilityDescriptionZoomOverlayCancelButton)
        // From here on the keys hold visible titles, hints and alert texts instead of
        // accessibility descriptions. They are still stored, read and written the same way, as
        // plain Strings keyed by property name.
        json.put("acknowledgementAcceptButtonTitle", acknowledgementAcceptButtonTitle)
        // Default "Retake" is the same as reviewScreenRetakeButtonTitle's default. Setting this
        // key does not change the review screen's label, because the map constructor reads each
        // key only into its own property.
        json.put("acknowledgementRetakeButtonTitle", acknowledgementRetakeButtonTitle)
        json.put("acknowledgementScreenBadDocumentHint", acknowledgementScreenBadDocumentHint)
        // Camera texts follow, written in declaration order. The position of a put has no effect
        // on how the map constructor reads the key back, since it looks up each key by name.
        json.put("cameraAutoSnapButtonTitle", cameraAutoSnapButtonTitle)
        json.put("cameraCancelAlertSubtitle", cameraCancelAlertSubtitle)
        json.put("cameraCancelAlertTitle", cameraCancelAlertTitle)
        json.put("cameraCancelNoButtonTitle", cameraCancelNoButtonTitle)
        json.put("cameraCancelYesButtonTitle", cameraCancelYesButtonTitle)
        json.put("cameraImportButtonTitle", cameraImportButtonTitle)
        json.put("cameraIntroDescription", cameraIntroDescription)
        // This key has no "Title" suffix, unlike most button keys. Input must use
        // "cameraIntroDoneButton" exactly; a "cameraIntroDoneButtonTitle" entry is never read, and
        // the default "Intro done button" stays.
        json.put("cameraIntroDoneButton", cameraIntroDoneButton)
        json.put("cameraIntroSubtitle", cameraIntroSubtitle)
        json.put("cameraIntroTitle", cameraIntroTitle)
        // The limit-reached alert's title, subtitle and OK button are three separate keys. An
        // input that sets only the title keeps the default subtitle "Limit reached alert
        // subtitle".
        json.put("cameraLimitReachedAlertSubtitle", cameraLimitReachedAlertSubtitle)
        json.put("cameraLimitReachedAlertTitle", cameraLimitReachedAlertTitle)
        json.put("cameraLimitReachedOkButtonTitle", cameraLimitReachedOkButtonTitle)
        json.put("cameraManualSnapButtonTitle", cameraManualSnapButtonTitle)
        // Like cameraIntroDoneButton, the two permission button keys end in "Button" without
        // "Title". The map constructor checks these exact spellings, so input has to use them too.
        json.put("cameraPermissionCloseButton", cameraPermissionCloseButton)
        json.put("cameraPermissionEnableCameraButton", cameraPermissionEnableCameraButton)
        json.put("cameraPermissionEnableCameraExplanation", cameraPermissionEnableCameraExplanation)
        json.put("cameraPermissionEnableCameraTitle", cameraPermissionEnableCameraTitle)
        // The default "%d Pages" is written as stored, placeholder included. toJson formats
        // nothing, so the page count is never filled in at this point.
        json.put("cameraPreviewButtonTitle", cameraPreviewButtonTitle)
        json.put("cameraTopBarCancelButtonTitle", cameraTopBarCancelButtonTitle)
        json.put("cameraTopBarTitle", cameraTopBarTitle)
        json.put("cameraTopGuidance", cameraTopGuidance)
        json.put("cameraTorchOffButtonTitle", cameraTorchOffButtonTitle)
        json.put("cameraTorchOnButtonTitle", cameraTorchOnButtonTitle)
        // Each cameraUserGuidance text has its own key. A key left out of the input keeps its
        // default: leaving out cameraUserGuidanceTooDark, for example, keeps "User guidance too
        // dark".
        json.put("cameraUserGuidanceBadAngles", cameraUserGuidanceBadAngles)
        json.put("cameraUserGuidanceBadAspectRatio", cameraUserGuidanceBadAspectRatio)
        json.put("cameraUserGuidanceEnergySaveMode", cameraUserGuidanceEnergySaveMode)
        json.put("cameraUserGuidanceNoDocumentFound", cameraUserGuidanceNoDocumentFound)
        json.put("cameraUserGuidanceReadyToCapture", cameraUserGuidanceReadyToCapture)
        // "cameraUserGuidanceReadyToCaptureManual" is a separate key from
        // "cameraUserGuidanceReadyToCapture", not a variant of it. An input setting only the
        // shorter key leaves the manual text at its default.
        json.put("cameraUserGuidanceReadyToCaptureManual", cameraUserGuidanceReadyToCaptureManual)
        json.put("cameraUserGuidanceStart", cameraUserGuidanceStart)
        json.put("cameraUserGuidanceTextHintOffCenter", cameraUserGuidanceTextHintOffCenter)
        json.put("cameraUserGuidanceTooDark", cameraUserGuidanceTooDark)
        json.put("cameraUserGuidanceTooNoisy", cameraUserGuidanceTooNoisy)
        json.put("cameraUserGuidanceTooSmall", cameraUserGuidanceTooSmall)
        // Cropping screen titles. croppingScreenTitle's default "Crop" matches
        // reviewScreenCropButtonTitle's default, but they are separate keys written one after the
        // other in this method.
        json.put("croppingDetectButtonTitle", croppingDetectButtonTitle)
        json.put("croppingResetButtonTitle", croppingResetButtonTitle)
        json.put("croppingRotateButtonTitle", croppingRotateButtonTitle)
        json.put("croppingScreenTitle", croppingScreenTitle)
        json.put("croppingTopBarCancelButtonTitle", croppingTopBarCancelButtonTitle)
        json.put("croppingTopBarConfirmButtonTitle", croppingTopBarConfirmButtonTitle)
        // reorderPageText and reorderPageTitle both default to "Page" and are written under
        // separate keys. An input that overrides one leaves the other as "Page".
        json.put("reorderPageGuidanceTitle", reorderPageGuidanceTitle)
        json.put("reorderPageText", reorderPageText)
        json.put("reorderPageTitle", reorderPageTitle)
        json.put("reorderTopBarCancelButtonTitle", reorderTopBarCancelButtonTitle)
        json.put("reorderTopBarConfirmButtonTitle", reorderTopBarConfirmButtonTitle)
        // The four delete-all alert texts have their own keys, which are separate from the five
        // delete-page alert keys that follow. Overriding the delete-all wording has no effect on
        // the single-page alert.
        json.put("reviewDeleteAllPagesAlertCancelButtonTitle", reviewDeleteAllPagesAlertCancelButtonTitle)
        json.put("reviewDeleteAllPagesAlertDeleteButtonTitle", reviewDeleteAllPagesAlertDeleteButtonTitle)
        json.put("reviewDeleteAllPagesAlertSubtitle", reviewDeleteAllPagesAlertSubtitle)
        json.put("reviewDeleteAllPagesAlertTitle", reviewDeleteAllPagesAlertTitle)
        json.put("reviewDeletePageAlertCancelButtonTitle", reviewDeletePageAlertCancelButtonTitle)
        json.put("reviewDeletePageAlertConfirmButtonTitle", reviewDeletePageAlertConfirmButtonTitle)
        // The delete-page alert's third button has a separate key here and a separate
        // accessibility key above. Changing its title through the map constructor leaves its
        // accessibility description at the default.
        json.put("reviewDeletePageAlertDeleteRetakeButtonTitle", reviewDeletePageAlertDeleteRetakeButtonTitle)
        // The key uses a capital T in "SubTitle", while the delete-all key uses "Subtitle". Keys
        // are compared case-sensitively, so input must follow each spelling exactly, or the text
        // keeps its default.
        json.put("reviewDeletePageAlertSubTitle", reviewDeletePageAlertSubTitle)
        json.put("reviewDeletePageAlertTitle", reviewDeletePageAlertTitle)
        json.put("reviewScreenAddButtonTitle", reviewScreenAddButtonTitle)
        json.put("reviewScreenCropButtonTitle", reviewScreenCropButtonTitle)
        json.put("reviewScreenDeleteAllButtonTitle", reviewScreenDeleteAllButtonTitle)
        json.put("reviewScreenDeleteButtonTitle", reviewScreenDeleteButtonTitle)
        // The default "%d/%d" is written as those five characters. Both placeholders stay unfilled
        // in the JSON, because toJson copies the stored String as it is.
        json.put("reviewScreenPageCount", reviewScreenPageCount)
        json.put("reviewScreenReorderPagesButtonTitle", reviewScreenReorderPagesButtonTitle)
        json.put("reviewScreenRetakeButtonTitle", reviewScreenRetakeButtonTitle)
        json.put("reviewScreenRotateButtonTitle", reviewScreenRotateButtonTitle)
        json.put("reviewScreenSubmitButtonTitle", reviewScreenSubmitButtonTitle)
        // The default "Review (%d)" keeps its placeholder in the output, as with the other count
        // texts written above.
        json.put("reviewScreenTitle", reviewScreenTitle)
        json.put("reviewTopBarBackButtonTitle", reviewTopBarBackButtonTitle)
        // This key ends in "Text" rather than "Title". It is the last property written, so every
        // property in the class now has an entry.
        json.put("zoomOverlayCancelButtonText", zoomOverlayCancelButtonText)
        // The caller gets a fully filled object with one String entry per property. There are no
        // optional keys, so a reader of this JSON never needs fallbacks for missing texts.
        return json
    }

    // Gives the class a static entry point for callers that want the all-defaults texts without
    // naming the constructor arguments.
    companion object {
        @JvmStatic
        fun default_() = DocumentScannerTextLocalization()
    }
}
