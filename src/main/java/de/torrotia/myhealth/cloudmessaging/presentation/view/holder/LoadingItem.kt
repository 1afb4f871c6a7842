/*
 * List item without data that selects the loading row.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.view.holder

internal class LoadingItem
