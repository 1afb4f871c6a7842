package io.gallero.pdf.model

/**
 * Enum for PDF page size.
 *
 * @param index The integer index.
 */
enum class PageSize(val index: Int) {
    /// US-Letter (8.5 by 11 inches)	612 by 792 points	216.00 by 279.00mm
    LETTER(0),
    /// US-Legal (8.5 by 14 inches)	612 by 1008 points	216.00 by 356mm
    LEGAL(1),
    /// ISO A3 (11.7 by 16.5 inches)	841.89 by 1190.55points	297mm by 420mm
    A3(2),
    /// ISO A4 (8.3 by 11.7 inches)	595.28 by 841.89points	210mm by 297mm
    A4(3),
    /// ISO A5 (5.8 by 8.3 inches)	420.15 by 595.28 ponts	148mm by 210mm
    A5(4),
    /// ISO B4 (10.1 by 14.3 inches)	728.50 by 1031.81 points	257mm by 364mm
    B4(5),
    /// ISO B5 (6.9 by 10.1 inches)	515.91 by 728.50points	182mm by 257mm
    B5(6),
    /// US-Executive (7.25 by 10.5 inches)	522 by 756 points	184.1 by 266.7mm
    EXECUTIVE(7),
    /// US Post Card (4 by 6 inches)	288 by 432.00 points	101.6 by 152.4mm
    US4x6(8),
    /// US POst Card (4 by 8 inches)	288 by 576.00 points	101.6 by 203.2mm
    US4x8(9),
    /// US Card (5 by 7 inches)	360 by 504 points	127 by 177.8mm
    US5x7(10),
    /// US Card (4.125 by 9.5 inches)	397.50 by 684 points	104.775 by 241.3mm
    COMM10(11),
    /**
     * PDF page size is CUSTOM.
     */
    CUSTOM(12)
}
