/*
 * Models IDCardPDF417 as a GenericDocumentWrapper that passes null to its base and reports
 * "IDCardPDF417" as its type.
 */
package io.gallero.barcodescanner.entity

import io.gallero.genericdocument.entity.GenericDocumentWrapper

public class IDCardPDF417 protected constructor() : GenericDocumentWrapper(null) {
    public companion object
      object FieldNames

      object NormalizedFieldNames

      public override fun getRequiredDocumentType() = "IDCardPDF417"
}
