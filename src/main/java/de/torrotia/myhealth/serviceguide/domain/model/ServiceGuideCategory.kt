/*
 * Service guide category, identified by a UUID and carrying a name.
 */
package de.torrotia.myhealth.serviceguide.domain.model

import java.util.UUID

data class ServiceGuideCategory(
    val identifier: UUID,
    val name: String,
)
