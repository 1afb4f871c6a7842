/*
 * Models SEPA as a GenericDocumentWrapper that is built with null and reports "SEPA" from
 * getRequiredDocumentType.
 */
package io.gallero.barcodescanner.entity

import io.gallero.genericdocument.entity.GenericDocumentWrapper

public class SEPA protected constructor() : GenericDocumentWrapper(null) {
    public companion object
      object FieldNames

      object NormalizedFieldNames

      public override fun getRequiredDocumentType() = "SEPA"
}
