/*
 * A BlobRuntimeException subclass that only forwards its message to the parent constructor.
 */
package io.gallero.sdk.exceptions.mc

import io.gallero.sdk.exceptions.files.blobManager.BlobRuntimeException

class MedicalCertificateBlobRuntimeException(message: String?) : BlobRuntimeException(message)
