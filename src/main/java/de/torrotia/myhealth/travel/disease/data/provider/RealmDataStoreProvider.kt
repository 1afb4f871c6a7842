package de.torrotia.myhealth.travel.disease.data.provider

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto
import de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto
import de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto
import de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto
import io.realm.Realm
import javax.inject.Inject

class RealmDataStoreProvider @Inject constructor() : DataStoreProvider {
    override fun createOrUpdateDiseases(diseases: List<DiseaseDto>) {
        // Runs on its own Realm instance, which is closed before this one opens.
        deleteDiseases()
        val realm = Realm.K1()

        // use closes the instance when the block ends, including on a return or exception.
        realm.use {
            realm.H1 {
                it.x1(diseases)
            }
        }
    }

    override suspend fun retrieveDiseases(): List<DiseaseDto> {
        val realm = Realm.K1()

        realm.use {
            return realm.s1(realm.T1(DiseaseDto::class.java).g())
        }
    }

    override fun deleteDiseases() {
        val realm = Realm.K1()

        realm.use {
            // Covers the nested information classes as well as DiseaseDto, all in this one block.
            realm.H1 {
                it.G1(DiseaseDto::class.java)
                it.G1(DiseaseInformationDto::class.java)
                it.G1(HealthInformationDto::class.java)
                it.G1(HealthInformationItemDto::class.java)
            }
        }
    }
}
