/*
 * Immutable page record holding an ID, a detected polygon, a detection status, filters, a document
 * image size limit and an image source. It can be passed as a Parcel or through Java
 * serialization. The parcel writer and CREATOR handle fields in one fixed order, write each list's
 * length ahead of its items, and store enums by name. For serialization, writeReplace and the
 * nested PolygonForm convert the PointF polygon to and from a flat float array.
 */
package io.gallero.sdk.persistence.page.legacy

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import io.gallero.page.PageImageSource
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.imagefilters.ParametricFilter
import io.gallero.sdk.process.ImageFilterType
import java.io.Serializable
import java.util.UUID

@Deprecated("Use new Document API instead.")
data class Page(
    val pageId: String = UUID.randomUUID().toString(),
    val polygon: List<PointF> = emptyList(),
    val detectionStatus: DocumentDetectionStatus = DocumentDetectionStatus.OK,
    val filter: ImageFilterType = ImageFilterType.NONE,
    val parametricFilters: List<ParametricFilter> = emptyList(),
    val documentImageSizeLimit: Size = Size(),
    val pageImageSource: PageImageSource = PageImageSource.UNDEFINED
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, because adding or reordering a field
     * on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageId)

        parcel.writeInt(polygon.size)
        polygon.map { parcel.writeParcelable(it, flags) }

        parcel.writeString(detectionStatus.name)
        parcel.writeString(filter.name)

        parcel.writeInt(parametricFilters.size)
        parametricFilters.map { parcel.writeParcelable(it, flags) }

        parcel.writeSerializable(documentImageSizeLimit)

        parcel.writeString(pageImageSource.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Page> = object : Parcelable.Creator<Page> {
            override fun createFromParcel(parcel: Parcel): Page {
                val id = parcel.readString()

                val polygonSize = parcel.readInt()
                val polygon = mutableListOf<PointF>()
                for (i in 0 until polygonSize) {
                    polygon.add(parcel.readParcelable(Page::class.java.classLoader)!!)
                }

                // valueOf throws IllegalArgumentException if the stored name is not a constant of
                // the current enum, and the !! throws if the string is null.
                val detectionStatus = DocumentDetectionStatus.valueOf(parcel.readString()!!)
                val filter = ImageFilterType.valueOf(parcel.readString()!!)

                val parametricFiltersSize = parcel.readInt()
                val parametricFilters = mutableListOf<ParametricFilter>()
                for (i in 0 until parametricFiltersSize) {
                    parametricFilters.add(parcel.readParcelable(Page::class.java.classLoader)!!)
                }

                // The cast relies on writeToParcel having stored a Page.Size at this position.
                val documentImageSizeLimit = parcel.readSerializable() as Size
                val pageImageSource = PageImageSource.valueOf(parcel.readString()!!)

                return Page(
                    id!!,
                    polygon,
                    detectionStatus,
                    filter,
                    parametricFilters,
                    documentImageSizeLimit,
                    pageImageSource
                )
            }

            override fun newArray(i: Int): Array<Page?> = arrayOfNulls(i)
        }
    }

    /**
     * PointF is not Serializable, so a page with a polygon is written as its copy without the
     * polygon plus the points' x and y values, and read back as the page with its polygon.
     */
    private fun writeReplace(): Any =
        if (polygon.isEmpty()) this else PolygonForm(copy(polygon = emptyList()), polygon.flatMap { listOf(it.x, it.y) }.toFloatArray())

    /**
     * Points are stored flat as x then y, so a polygon (1,2),(3,4) becomes [1,2,3,4], and
     * chunked(2) rebuilds the two PointF values.
     */
    private class PolygonForm(val page: Page, val points: FloatArray) : Serializable {
        private fun readResolve(): Any = page.copy(polygon = points.toList().chunked(2) { PointF(it[0], it[1]) })
    }

    /**
     * Both dimensions default to Int.MAX_VALUE when not given.
     */
    data class Size(val width: Int = Int.MAX_VALUE, val height: Int = Int.MAX_VALUE) : Serializable
}
