package io.gallero.mcscanner.model

/**
 * Allows you to determine if you have correctly recognized the official form of
 * the recognized medical certificate.
 */
enum class McFormType {
    /**
     * MC Form 1a, white paper, contains home care (“Pflegebedürftigkeit”) part on the back.
     */
    Form_1a,

    /**
     * MC Form 1b, white paper, does not contain any barcode, does not contain home care
     * (“Pflegebedürftigkeit”) part on the back.
     */
    Form_1b,

    /**
     * MC Form 1c, white paper, contains a second barcode ‘diagnoses and work
     * incapacity period’.
     */
    Form_1c,

    /**
     * MC Form 1d, red paper: like 1a (white paper) but with red paper color. For children
     * needing care.
     */
    Form_1d,

    /**
     * MC Form 21a, blue paper, contains home care (“Pflegebedürftigkeit”) part on the back.
     */
    Form_21a,

    /**
     * Home care (“Pflegebedürftigkeit”) part of the MC form 21a for children, blue paper.
     */
    Form_21a_back,

    /**
     * Custom format of the 1b form.
     */
    Form_1b_Custom,

    /**
     * The medical certificate scanner is not configured to recognize this medical certificate
     * source.
     */
    Unknown
}
