/*
 * Holds a Uri answering a SingleSignOnCommand; type ties the output to that command's class.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import android.net.Uri
import de.torrotia.ciamkit.presentation.commands.SingleSignOnCommand

class SingleSignOnCommandOutput(val url: Uri) : CommandOutput<SingleSignOnCommand> {
    override var type: Class<SingleSignOnCommand> = SingleSignOnCommand::class.java
}
