/*
 * Models DEMedicalPlan as a tree of GenericDocumentWrapper subclasses. Doctor, Patient and
 * Subheading sit under the plan, Medicine and Prescription sit under Subheading, and Substance
 * sits under Medicine. Every wrapper passes null to the base constructor, keeps its constructor
 * protected, and returns its bare class name from getRequiredDocumentType.
 */
package io.gallero.barcodescanner.entity

import io.gallero.genericdocument.entity.GenericDocumentWrapper

public class DEMedicalPlan protected constructor() : GenericDocumentWrapper(null) {
    /**
     * The companion has no body, so the objects that follow belong to DEMedicalPlan itself.
     */
    public companion object
      object FieldNames

      object NormalizedFieldNames

      public class Doctor protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

          public override fun getRequiredDocumentType() = "Doctor"
      }

      public class Patient protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

          public override fun getRequiredDocumentType() = "Patient"
      }

      public class Subheading protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          /**
           * Medicine declares its NormalizedFieldNames after the nested Substance class.
           * Declaration order inside a Kotlin class body does not change how either is reached.
           */
          public class Medicine protected constructor() : GenericDocumentWrapper(null) {
              public companion object {}

              public object FieldNames

              /**
               * Substance is nested two levels under Subheading, yet it reports just "Substance",
               * with no parent path in the string.
               */
              public class Substance protected constructor() : GenericDocumentWrapper(null) {
                  public companion object {}

                  public object FieldNames

                  public object NormalizedFieldNames

                  public override fun getRequiredDocumentType(): String {
                      return "Substance"
                  }
              }

              public object NormalizedFieldNames

              public override fun getRequiredDocumentType(): String {
                  return "Medicine"
              }
          }

          public object NormalizedFieldNames

          public class Prescription protected constructor() : GenericDocumentWrapper(null) {
              public companion object {}

              public object FieldNames

              public object NormalizedFieldNames

              public override fun getRequiredDocumentType() = "Prescription"
          }

          public override fun getRequiredDocumentType() = "Subheading"
      }

      public override fun getRequiredDocumentType() = "DEMedicalPlan"
}
