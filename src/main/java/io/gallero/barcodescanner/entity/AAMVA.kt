/*
 * Describes the kinds of document an AAMVA result can hold, as GenericDocumentWrapper subclasses
 * nested under AAMVA. Each wrapper passes null to the base constructor and reports its kind
 * through getRequiredDocumentType as a fixed string equal to its class name. Every FieldNames and
 * NormalizedFieldNames object here is empty. DLID is the open base for EnhancedDriverLicense,
 * IDCard and DriverLicense, and each of those supplies its own type string.
 */
package io.gallero.barcodescanner.entity

import io.gallero.genericdocument.entity.GenericDocumentWrapper

public class AAMVA protected constructor() : GenericDocumentWrapper(null) {
    /**
     * This companion has no body, so the FieldNames and NormalizedFieldNames objects on the next
     * lines are nested in AAMVA itself, not in the companion.
     */
    public companion object
      object FieldNames

      object NormalizedFieldNames

      public class TitleData protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

         public override fun getRequiredDocumentType()  = ("TitleData")
      }

      public class VehicleOwnerData protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

        public override fun getRequiredDocumentType() = "VehicleOwnerData"
      }

      public class VehicleData protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

          public override fun getRequiredDocumentType() = "VehicleData"
      }

      public class VehicleSafetyInspectionData protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

          public override fun getRequiredDocumentType() = "VehicleSafetyInspectionData"
      }

      public class MotorCarrierData protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

          public override fun getRequiredDocumentType()  = "MotorCarrierData"
      }

      /**
       * Unlike the other direct GenericDocumentWrapper subclasses here, RawDocument declares no
       * FieldNames or NormalizedFieldNames objects.
       */
      public class RawDocument protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public override fun getRequiredDocumentType()  = "RawDocument"
      }

      public class RegistrantAndVehicleData protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

          public override fun getRequiredDocumentType() = "RegistrantAndVehicleData"
      }

      public class RegistrationData protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}

          public object FieldNames

          public object NormalizedFieldNames

          public override fun getRequiredDocumentType() = "RegistrationData"
      }

      /**
       * DLID is open so the three license types below can extend it. It overrides no
       * getRequiredDocumentType itself, so each subclass supplies the string.
       */
      open class DLID protected constructor() : GenericDocumentWrapper(null) {
          public companion object {}
          public object FieldNames

          public object NormalizedFieldNames
      }

      /**
       * The DLID subclasses declare no constructor, so each gets Kotlin's default public one,
       * unlike the protected constructors elsewhere in this file.
       */
      public class EnhancedDriverLicense : DLID() {
          public companion object {}

          public override fun getRequiredDocumentType() = "EnhancedDriverLicense"
      }

      public class IDCard : DLID() {
          public companion object {}

          public override fun getRequiredDocumentType() = "IDCard"
      }

      public class DriverLicense : DLID() {
          public companion object {}

          public override fun getRequiredDocumentType() = "DriverLicense"
    }
      /**
       * The outer wrapper reports "AAMVA". The nested types report only their own short name, with
       * no path through AAMVA.
       */
      public override fun getRequiredDocumentType() = "AAMVA"
}
