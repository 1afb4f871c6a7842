/*
 * Catalogue of known deep-link roots, each a fixed URI string built on DEEP_LINK_SCHEME. A root
 * matches any deep link whose value starts with it. Unparameterized roots build an INTERNAL link
 * from the bare value, while the inbox document root appends a document id and can read it back
 * out.
 */
package de.torrotia.myhealth.navigation.common

import android.net.Uri

import de.torrotia.myhealth.navigation.presentation.error.InvalidDeepLinkException
import de.torrotia.myhealth.navigation.presentation.model.DeepLink

sealed interface DeepLinkRoot {

    val value: String

    fun isRootOf(deepLink: DeepLink) = deepLink.value.startsWith(value)

    interface UnparameterizedDeepLinkRoot : DeepLinkRoot {
        // Inbox.List and every enum entry below use this, so the link's value is exactly the root.
        fun buildDeepLink(): DeepLink {
            return DeepLink(type = DeepLink.Type.INTERNAL, value = value)
        }
    }

    // region Specific Deep Links

    sealed interface Inbox : DeepLinkRoot {

        data object List : Inbox, UnparameterizedDeepLinkRoot {
            override val value = "$DEEP_LINK_SCHEME://services/inbox/list"
        }

        object Document : Inbox {

            override val value = "$DEEP_LINK_SCHEME://services/inbox/document"

            fun buildDeepLink(documentId: String): DeepLink {
                // Joins value, "/" and the id unencoded, so id 42 yields .../inbox/document/42.
                return DeepLink(type = DeepLink.Type.INTERNAL, value = "$value/$documentId")
            }

            @Throws(InvalidDeepLinkException::class)
            fun extractDocumentId(deepLink: DeepLink): String {
                // Rejects links outside this root, then takes the last URI path segment, which is
                // "42" for .../document/42. The bare root gives "document", which value ends with,
                // so that case throws.
                return if (!isRootOf(deepLink)) {
                    throw InvalidDeepLinkException(message = "Provided deep link not part of inbox root.")
                } else {
                    Uri.parse(deepLink.value).lastPathSegment
                        ?.takeIf { it.isNotEmpty() }
                        ?.takeIf { !value.endsWith(it) }
                        ?: throw InvalidDeepLinkException(message = "Provided deep link does not contain document id.")
                }
            }
        }
    }

    enum class Authentication(override val value: String) : UnparameterizedDeepLinkRoot {

        Callback(value = "$DEEP_LINK_SCHEME://oauth2/callback")
    }

    enum class Account(override val value: String) : UnparameterizedDeepLinkRoot {

        ContractLink(value = "$DEEP_LINK_SCHEME://account/contractlink/callback"),
        Unlock(value = "$DEEP_LINK_SCHEME://account/unlock/callback"),
    }

    enum class Submission(override val value: String) : UnparameterizedDeepLinkRoot {
        List(value = "$DEEP_LINK_SCHEME://services/submission/list"),
        Assistant(value = "$DEEP_LINK_SCHEME://services/submission/assistant"),
    }

    enum class BackTraining(override val value: String) : UnparameterizedDeepLinkRoot {
        Extend(value = "$DEEP_LINK_SCHEME://services/backtherapy/extend"),
    }

    // endregion

}
