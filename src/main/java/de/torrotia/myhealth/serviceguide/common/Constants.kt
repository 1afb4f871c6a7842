/*
 * Defines one string constant naming this feature's insurant service context.
 */
package de.torrotia.myhealth.serviceguide.common

const val INSURANT_SERVICE_CONTEXT = "SERVICEGUIDE"
