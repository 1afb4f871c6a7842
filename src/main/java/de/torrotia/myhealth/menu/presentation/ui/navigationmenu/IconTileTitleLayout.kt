/*
 * Returns a layout callback that rewrites the shared title so mid-word wraps break at a soft
 * hyphen, and latches height overflow. Layout offsets index renderedTitle.value, so the layout
 * must be of that string.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.substring
import de.torrotia.foundation.extensions.checkedAndTrackValueSubstring

internal fun iconTileTitleLayout(
    renderedTitle: MutableState<String>,
    didOverflowHeight: MutableState<Boolean>
): (TextLayoutResult) -> Unit {
    return { textLayoutResult ->
        // A word wrapped across a line end is split at its last soft hyphen before the line end
        // and rendered with a visible hyphen followed by a line break.
        for (lineIndex in textLayoutResult.lineCount - 1 downTo 0) {
            // Walking from the last line back means each edit only shifts text after the lines
            // still to be processed.
            val endOfLine = textLayoutResult.getLineEnd(lineIndex)
            val wordBoundariesOfLine = textLayoutResult.getWordBoundary(endOfLine)
            val lastWordOfLine = renderedTitle.value.substring(wordBoundariesOfLine)
            // A word ending past the line end was split by the wrap.
            if (wordBoundariesOfLine.end > endOfLine) {
                if (lastWordOfLine.contains(Typography.softHyphen)) {
                    var splitIndex = wordBoundariesOfLine.start
                    // Finds the last soft hyphen before endOfLine, never at the word's first
                    // character. Example: word start 0, hyphens at 6 and 12, line end 10 give
                    // splitIndex 6.
                    do {
                        val relativeIndex = lastWordOfLine.indexOf(
                            Typography.softHyphen,
                            splitIndex - wordBoundariesOfLine.start + 1
                        )
                        val i = wordBoundariesOfLine.start + relativeIndex
                        if (relativeIndex > -1 && i < endOfLine) {
                            splitIndex = i
                        } else {
                            break
                        }
                    } while (true)
                    // If splitIndex is still at the word start, no hyphen qualifies and the title
                    // stays unchanged.
                    if (splitIndex > wordBoundariesOfLine.start) {
                        // In the example this yields word[0,6) + "-\n" + word[7,end), so the title
                        // grows by one character.
                        renderedTitle.value = renderedTitle.value.replaceRange(
                            startIndex = wordBoundariesOfLine.start,
                            endIndex = wordBoundariesOfLine.end,
                            replacement = lastWordOfLine
                                .checkedAndTrackValueSubstring(0, splitIndex - wordBoundariesOfLine.start) +
                                    "-\n" +
                                    lastWordOfLine.checkedAndTrackValueSubstring(
                                        startIndex = splitIndex - wordBoundariesOfLine.start + 1,
                                        endIndex = lastWordOfLine.lastIndex + 1
                                    )
                        )
                    }
                }
            }
        }
        // Once the flag is true, it stays true for all later layouts.
        if (!didOverflowHeight.value) {
            didOverflowHeight.value = textLayoutResult.didOverflowHeight
        }
    }
}
