/*
 * Binds the generic result repository to medical certificate results, backed by whatever
 * ResultStorage it is given.
 */
package io.gallero.sdk.mcrecognizer.result

import io.gallero.sdk.mcrecognizer.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.result.ResultRepository
import io.gallero.sdk.ui.result.ResultStorage

class MedicalCertificateRecognizerResultRepository(private val storage: ResultStorage<MedicalCertificateRecognizerResult>) :
    ResultRepository<MedicalCertificateRecognizerResult>
