/*
 * Models a boarding pass as a GenericDocumentWrapper that reports "BoardingPass", with a nested
 * Leg wrapper that reports "Leg". Both pass null to the base class and hold empty field-name
 * objects.
 */
package io.gallero.barcodescanner.entity

import io.gallero.genericdocument.entity.GenericDocumentWrapper

public class BoardingPass protected constructor() : GenericDocumentWrapper(null) {
    public companion object
      object FieldNames

      object NormalizedFieldNames

      public class Leg protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

          public override fun getRequiredDocumentType() = "Leg"
      }

      public override fun getRequiredDocumentType() = "BoardingPass"
}
