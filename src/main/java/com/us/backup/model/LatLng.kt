/*
 * Holds a serializable coordinate with a bearing; equality and hashing compare only latitude and
 * longitude, so bearing never affects them.
 */
package com.us.backup.model

import java.io.Serializable

class LatLng : Serializable {

    var latitude = 0.0
    var longitude = 0.0
    var bearing: Float = 0f

    constructor()

    constructor(latitude: Double, longitude: Double, bearing: Float = 0f) {
        this.latitude = latitude
        this.longitude = longitude
        this.bearing = bearing
    }

    /**
     * Each string parses independently; a null or unparsable one keeps its default, so ("1.5",
     * "x", null) yields 1.5, 0.0, 0f.
     */
    constructor(latitude: String?, longitude: String?, bearing: String?) {
        latitude?.toDoubleOrNull()?.let { this.latitude = it }
        longitude?.toDoubleOrNull()?.let { this.longitude = it }
        bearing?.toFloatOrNull()?.let { this.bearing = it }
    }

    override fun equals(other: Any?): Boolean {
        // A null or non-LatLng argument makes the cast throw, giving false.
        return try {
            latitude == (other as LatLng).latitude && longitude == (other as LatLng).longitude
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Adding 0.0 maps -0.0 to 0.0, consistent with equals.
     */
    override fun hashCode(): Int {
        return 31 * (latitude + 0.0).hashCode() + (longitude + 0.0).hashCode()
    }

}
