package io.gallero.textorientation.model

/**
 * The orientation of the text the native recognizer found, from the integer code it returns;
 * None when no orientation reached the requested confidence.
 */
enum class TextOrientation(val code: Int) {
    None(-1),
    Up(0),
    Right(1),
    Down(2),
    Left(3);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): TextOrientation =
                values().firstOrNull { it.code == code } ?: throw IllegalStateException("No TextOrientation for code: $code")
    }
}
