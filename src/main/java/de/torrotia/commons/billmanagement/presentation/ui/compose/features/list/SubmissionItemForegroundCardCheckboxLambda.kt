package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

// Forwards any checkbox state change to the click callback, ignoring the new state.
internal class SubmissionItemForegroundCardCheckboxLambda(
    val onCheckboxClick : () -> Unit,
) : Function1<Boolean, Unit> {

    /**
     * The checked value is dropped, so the callback alone decides the new state.
     */
    override fun invoke(checked: Boolean) {
        onCheckboxClick()
        return Unit
    }
}
