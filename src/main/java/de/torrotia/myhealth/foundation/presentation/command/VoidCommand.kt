package de.torrotia.myhealth.foundation.presentation.command

/**
 * [Command] which serves no value. Forces [execute] to return [Unit].
 */
abstract class VoidCommand : Command<Unit>()
