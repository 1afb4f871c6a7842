package io.gallero.mcscanner.model

/**
 * Code n in dateRecordTypeFromInt matches ordinal n; DateRecordUndefined is last, at ordinal 7.
 */
enum class DateRecordType {
    DateRecordIncapableOfWorkSince,
    DateRecordIncapableOfWorkUntil,
    DateRecordDiagnosedOn,
    DateRecordDocumentDate,
    DateRecordBirthDate,
    DateRecordChildNeedsCareFrom,
    DateRecordChildNeedsCareUntil,
    DateRecordUndefined
}
