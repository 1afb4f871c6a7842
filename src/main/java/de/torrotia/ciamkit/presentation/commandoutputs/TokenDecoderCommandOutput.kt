/*
 * Wraps a decoded token as a JSONObject for TokenDecoderCommand; type holds that command's class.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.TokenDecoderCommand
import org.json.JSONObject

class TokenDecoderCommandOutput(val decodedToken: JSONObject) : CommandOutput<TokenDecoderCommand> {
    override var type: Class<TokenDecoderCommand> = TokenDecoderCommand::class.java
}
