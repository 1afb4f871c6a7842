/*
 * Models a GS1 result as a GenericDocumentWrapper that reports "GS1" and holds a nested Element
 * type, which in turn holds ValidationError. Unlike Element, GS1 itself declares no FieldNames
 * objects.
 */
package io.gallero.barcodescanner.entity

import io.gallero.genericdocument.entity.GenericDocumentWrapper

public class GS1 protected constructor() : GenericDocumentWrapper(null) {
    public companion object {}

      public class Element protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

          /**
           * ValidationError is nested in Element, so it is referenced as
           * GS1.Element.ValidationError.
           */
          public class ValidationError protected constructor() : GenericDocumentWrapper(null) {
              public companion object {}

              public object FieldNames

              public object NormalizedFieldNames

              public override fun getRequiredDocumentType() = "ValidationError"
          }

          public override fun getRequiredDocumentType() = "Element"
      }

      public override fun getRequiredDocumentType() = "GS1"
}
