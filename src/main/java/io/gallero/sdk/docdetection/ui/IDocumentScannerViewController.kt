package io.gallero.sdk.docdetection.ui

import io.gallero.sdk.ui.IAutoSnappingViewController

/**
 * Controller for the document scanner view.
 */
interface IDocumentScannerViewController : IAutoSnappingViewController
