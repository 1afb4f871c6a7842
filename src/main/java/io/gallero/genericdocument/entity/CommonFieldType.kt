package io.gallero.genericdocument.entity

/**
 * The field types that several document types share.
 */
enum class CommonFieldType {
    Id, Surname, GivenNames, BirthDate, Birthplace, Nationality, Gender, IssueDate, ExpiryDate, Photo, Signature
}
