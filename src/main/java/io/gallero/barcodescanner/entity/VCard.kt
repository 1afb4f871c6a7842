package io.gallero.barcodescanner.entity

import io.gallero.genericdocument.entity.GenericDocumentWrapper

/**
 * A wrapper for a GenericDocument of type "VCard".
 */
class VCard protected constructor() : GenericDocumentWrapper(null) {

    companion object {
    }

    /**
     * Only the outer card reports VCard; each nested entry overrides this with its own name, while
     * Entry itself does not override it.
     */
    override fun getRequiredDocumentType(): String = "VCard"

    /**
     * Base wrapper for the entries of a [VCard].
     */
    open class Entry protected constructor() : GenericDocumentWrapper(null) {

        /**
         * Both name objects here are empty, so no field-name constants are shared across the entry
         * subclasses.
         */
        object FieldNames { }

        object NormalizedFieldNames { }

        /**
         * Empty, like every companion in this file; nothing here builds instances.
         */
        companion object {
        }
    }

    /**
     * A wrapper for a GenericDocument of type "DeliveryAddress".
     */
    class DeliveryAddress : Entry() {

        /**
         * Unlike VCard and Entry, whose constructors are protected, each entry subclass has a
         * public no-argument constructor and can be created directly; the null still reaches
         * GenericDocumentWrapper through Entry.
         */
        companion object {
        }

        /**
         * Each entry returns exactly its own class name, but as a literal, so renaming a class
         * leaves the reported type unchanged; rename both together.
         */
        override fun getRequiredDocumentType(): String = "DeliveryAddress"

    }

    /**
     * A wrapper for a GenericDocument of type "Organisation".
     */
    class Organisation : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Organisation"

    }

    /**
     * A wrapper for a GenericDocument of type "IMPP".
     */
    class IMPP : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "IMPP"

    }

    /**
     * A wrapper for a GenericDocument of type "Photo".
     */
    class Photo : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Photo"

    }

    /**
     * A wrapper for a GenericDocument of type "FirstName".
     */
    class FirstName : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "FirstName"

    }

    /**
     * A wrapper for a GenericDocument of type "Title".
     */
    class Title : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Title"

    }

    /**
     * A wrapper for a GenericDocument of type "Related".
     */
    class Related : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Related"

    }

    /**
     * A wrapper for a GenericDocument of type "ClientPIDMap".
     */
    class ClientPIDMap : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "ClientPIDMap"

    }

    /**
     * A wrapper for a GenericDocument of type "Categories".
     */
    class Categories : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Categories"

    }

    /**
     * A wrapper for a GenericDocument of type "Member".
     */
    class Member : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Member"

    }

    /**
     * A wrapper for a GenericDocument of type "Nickname".
     */
    class Nickname : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Nickname"

    }

    /**
     * A wrapper for a GenericDocument of type "ProductId".
     */
    class ProductId : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "ProductId"

    }

    /**
     * A wrapper for a GenericDocument of type "Source".
     */
    class Source : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Source"

    }

    /**
     * A wrapper for a GenericDocument of type "Custom".
     */
    class Custom : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Custom"

    }

    /**
     * A wrapper for a GenericDocument of type "Languages".
     */
    class Languages : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Languages"

    }

    /**
     * A wrapper for a GenericDocument of type "PublicKey".
     */
    class PublicKey : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "PublicKey"

    }

    /**
     * A wrapper for a GenericDocument of type "Logo".
     */
    class Logo : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Logo"

    }

    /**
     * A wrapper for a GenericDocument of type "Revision".
     */
    class Revision : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Revision"

    }

    /**
     * A wrapper for a GenericDocument of type "Role".
     */
    class Role : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Role"

    }

    /**
     * A wrapper for a GenericDocument of type "Gender".
     */
    class Gender : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Gender"

    }

    /**
     * A wrapper for a GenericDocument of type "Sound".
     */
    class Sound : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Sound"

    }

    /**
     * A wrapper for a GenericDocument of type "Note".
     */
    class Note : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Note"

    }

    /**
     * A wrapper for a GenericDocument of type "TimeZone".
     */
    class TimeZone : Entry() {

        companion object {
        }

        /**
         * Inside VCard the bare name TimeZone resolves to this nested class, so java.util.TimeZone
         * must be written fully qualified there.
         */
        override fun getRequiredDocumentType(): String = "TimeZone"

    }

    /**
     * A wrapper for a GenericDocument of type "Kind".
     */
    class Kind : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Kind"

    }

    /**
     * A wrapper for a GenericDocument of type "URL".
     */
    class URL : Entry() {

        companion object {
        }

        /**
         * Inside VCard the bare name URL resolves to this nested class, shadowing java.net.URL,
         * which must then be written fully qualified.
         */
        override fun getRequiredDocumentType(): String = "URL"

    }

    /**
     * A wrapper for a GenericDocument of type "Email".
     */
    class Email : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Email"

    }

    /**
     * A wrapper for a GenericDocument of type "Birthday".
     */
    class Birthday : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Birthday"

    }

    /**
     * A wrapper for a GenericDocument of type "GeoLocation".
     */
    class GeoLocation : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "GeoLocation"

    }

    /**
     * A wrapper for a GenericDocument of type "Name".
     */
    class Name : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Name"

    }

    /**
     * A wrapper for a GenericDocument of type "Version".
     */
    class Version : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Version"

    }

    /**
     * A wrapper for a GenericDocument of type "BusyTimeURL".
     */
    class BusyTimeURL : Entry() {

        companion object {
        }

        /**
         * Contains URL only as a suffix and is a separate type from URL; editing one string must
         * not touch the other.
         */
        override fun getRequiredDocumentType(): String = "BusyTimeURL"

    }

    /**
     * A wrapper for a GenericDocument of type "UID".
     */
    class UID : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "UID"

    }

    /**
     * A wrapper for a GenericDocument of type "CalendarURIForRequests".
     */
    class CalendarURIForRequests : Entry() {

        companion object {
        }

        /**
         * Starts with CalendarURI but is a distinct type; the two literals differ only by the
         * ForRequests suffix.
         */
        override fun getRequiredDocumentType(): String = "CalendarURIForRequests"

    }

    /**
     * A wrapper for a GenericDocument of type "TelephoneNumber".
     */
    class TelephoneNumber : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "TelephoneNumber"

    }

    /**
     * A wrapper for a GenericDocument of type "CalendarURI".
     */
    class CalendarURI : Entry() {

        companion object {
        }

        /**
         * Keep distinct from CalendarURIForRequests, which shares this prefix.
         */
        override fun getRequiredDocumentType(): String = "CalendarURI"

    }

    /**
     * A wrapper for a GenericDocument of type "Anniversary".
     */
    class Anniversary : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "Anniversary"

    }

    /**
     * A wrapper for a GenericDocument of type "XML".
     */
    class XML : Entry() {

        companion object {
        }

        override fun getRequiredDocumentType(): String = "XML"

    }
}
