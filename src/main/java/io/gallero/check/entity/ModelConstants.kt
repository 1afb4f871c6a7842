/*
 * Holds two fixed lookup tables for check documents. One maps field keys of the form
 * "DocumentType.FieldName" to FieldProperties with a display text and a display state. The other
 * maps document type names to DocumentProperties with a default display text. The document type
 * keys are the same strings the Check subclasses return from getRequiredDocumentType. Field
 * entries are written either as a direct pair or through the checkFieldProperty helper, and both
 * forms yield the same Pair type for mapOf.
 */
package io.gallero.check.entity

import io.gallero.genericdocument.entity.DocumentProperties
import io.gallero.genericdocument.entity.FieldProperties

/**
 * Internal, so the tables are visible only inside this module; both maps are built once, when the
 * object is first accessed.
 */
internal object ModelConstants {
    /**
     * Has 33 entries: Check.FontType and Check.RawString, then 3 each for USACheck, UAECheck,
     * FRACheck and KWTCheck, 4 each for ISRCheck and INDCheck, 5 for AUSCheck and 6 for CANCheck.
     * Every entry uses DisplayState.Hidden. Display names repeat across types, but each key
     * carries its type prefix, so no key is duplicated and mapOf drops nothing. mapOf keeps
     * insertion order. A lookup of "ISRCheck.BranchNumber" returns display text "BranchNumber",
     * while a key not listed, such as any UnknownCheck field, returns null.
     */
    val fieldProperties = mapOf(
        "Check.FontType" to FieldProperties(
        displayText = "Check font",
        displayState = FieldProperties.DisplayState.Hidden
            ),
            checkFieldProperty(
            displayName = "Raw String",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "Check.RawString"
    ),
    checkFieldProperty(
    displayName = "AccountNumber",
    displayState = FieldProperties.DisplayState.Hidden,
    fieldKey = "USACheck.AccountNumber"
    ),
            checkFieldProperty(
            displayName = "AuxiliaryOnUs",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "USACheck.AuxiliaryOnUs"
    ),
            checkFieldProperty(
            displayName = "TransitNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "USACheck.TransitNumber"
    ),
            checkFieldProperty(
            displayName = "AccountNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "UAECheck.AccountNumber"
    ),
            checkFieldProperty(
            displayName = "ChequeNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "UAECheck.ChequeNumber"
    ),
            checkFieldProperty(
            displayName = "RoutingNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "UAECheck.RoutingNumber"
    ),
            checkFieldProperty(
            displayName = "AccountNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "FRACheck.AccountNumber"
    ),
            checkFieldProperty(
            displayName = "ChequeNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "FRACheck.ChequeNumber"
    ),
            checkFieldProperty(
            displayName = "RoutingNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "FRACheck.RoutingNumber"
    ),
            checkFieldProperty(
            displayName = "AccountNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "ISRCheck.AccountNumber"
    ),
            checkFieldProperty(
            displayName = "BankNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "ISRCheck.BankNumber"
    ),
            checkFieldProperty(
            displayName = "BranchNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "ISRCheck.BranchNumber"
    ),
            checkFieldProperty(
            displayName = "ChequeNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "ISRCheck.ChequeNumber"
    ),
            checkFieldProperty(
            displayName = "AccountNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "KWTCheck.AccountNumber"
    ),
            checkFieldProperty(
            displayName = "ChequeNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "KWTCheck.ChequeNumber"
    ),
            checkFieldProperty(
            displayName = "SortCode",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "KWTCheck.SortCode"
    ),
            checkFieldProperty(
            displayName = "AccountNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "AUSCheck.AccountNumber"
    ),
            checkFieldProperty(
            displayName = "AuxDomestic",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "AUSCheck.AuxDomestic"
    ),
            checkFieldProperty(
            displayName = "BSB",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "AUSCheck.BSB"
    ),
            checkFieldProperty(
            displayName = "ExtraAuxDomestic",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "AUSCheck.ExtraAuxDomestic"
    ),
            checkFieldProperty(
            displayName = "TransactionCode",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "AUSCheck.TransactionCode"
    ),
            checkFieldProperty(
            displayName = "AccountNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "INDCheck.AccountNumber"
    ),
            checkFieldProperty(
            displayName = "SerialNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "INDCheck.SerialNumber"
    ),
            checkFieldProperty(
            displayName = "SortNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "INDCheck.SortNumber"
    ),
            checkFieldProperty(
            displayName = "TransactionCode",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "INDCheck.TransactionCode"
    ),
            checkFieldProperty(
            displayName = "AccountNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "CANCheck.AccountNumber"
    ),
            checkFieldProperty(
            displayName = "BankNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "CANCheck.BankNumber"
    ),
            checkFieldProperty(
            displayName = "ChequeNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "CANCheck.ChequeNumber"
    ),
            checkFieldProperty(
            displayName = "DesignationNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "CANCheck.DesignationNumber"
    ),
            checkFieldProperty(
            displayName = "TransactionCode",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "CANCheck.TransactionCode"
    ),
            checkFieldProperty(
            displayName = "TransitNumber",
        displayState = FieldProperties.DisplayState.Hidden,
        fieldKey = "CANCheck.TransitNumber"
    ))

    /**
     * Holds 9 document types, and each default display text equals its key. UnknownCheck appears
     * here even though the field map has no entry with that prefix; a get on any other type name
     * returns null.
     */
    val documentProperties = mapOf(
        "USACheck" to DocumentProperties(
        defaultDisplayText = "USACheck"
    ),
            "UAECheck" to DocumentProperties(
            defaultDisplayText = "UAECheck"
        ),
            "FRACheck" to DocumentProperties(
            defaultDisplayText = "FRACheck"
        ),
            "ISRCheck" to DocumentProperties(
            defaultDisplayText = "ISRCheck"
        ),
            "KWTCheck" to DocumentProperties(
            defaultDisplayText = "KWTCheck"
        ),
            "AUSCheck" to DocumentProperties(
            defaultDisplayText = "AUSCheck"
        ),
            "INDCheck" to DocumentProperties(
            defaultDisplayText = "INDCheck"
        ),
            "CANCheck" to DocumentProperties(
            defaultDisplayText = "CANCheck"
        ),
            "UnknownCheck" to DocumentProperties(
            defaultDisplayText = "UnknownCheck"
        )
            )

    /**
     * Builds the key-first pair that mapOf expects, so entries can name the key after the display
     * settings. For example, fieldKey "AUSCheck.BSB" with displayName "BSB" gives "AUSCheck.BSB"
     * to FieldProperties(displayText = "BSB", displayState).
     */
    private fun checkFieldProperty(
        displayName: String,
        displayState: FieldProperties.DisplayState,
        fieldKey: String
    ): Pair<String, FieldProperties> = fieldKey to FieldProperties(displayText = displayName, displayState = displayState)
}
