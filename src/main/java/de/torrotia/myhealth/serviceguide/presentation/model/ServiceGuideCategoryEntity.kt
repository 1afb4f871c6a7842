/*
 * Immutable presentation model pairing a category's UUID identifier with its name.
 */
package de.torrotia.myhealth.serviceguide.presentation.model

import java.util.UUID

data class ServiceGuideCategoryEntity(
    val identifier: UUID,
    val name: String
)
