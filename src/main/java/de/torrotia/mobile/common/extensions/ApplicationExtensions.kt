/*
 * Read the isDevelop, isStage and isRelease boolean resources, looking each one up again on every
 * call.
 */
package de.torrotia.mobile.common.extensions

import android.app.Application

import de.torrotia.mobile.R

fun Application.isDevelop() = resources.getBoolean(R.bool.isDevelop)

fun Application.isStage() = resources.getBoolean(R.bool.isStage)

fun Application.isRelease() = resources.getBoolean(R.bool.isRelease)
