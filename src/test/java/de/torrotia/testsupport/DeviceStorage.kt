package de.torrotia.testsupport

import android.os.StatFs
import android.os.storage.StorageManager
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStorageManager

/**
 * The device's storage service, which Robolectric lacks (it answers 0 allocatable bytes): a
 * volume's allocatable bytes are those StatFs reports available on its directory, which a test
 * sets with ShadowStatFs.registerStats. Use with @Config(shadows = [DeviceStorage::class]).
 */
@Implements(StorageManager::class)
class DeviceStorage : ShadowStorageManager() {

    @Implementation
    fun getAllocatableBytes(storageUuid: UUID): Long {
        val volume = storageVolumes.firstOrNull { it.uuid?.let(UUID::fromString) == storageUuid }
            ?: storageVolumes.first { it.isPrimary }
        return StatFs(volume.directory!!.path).availableBytes
    }
}
