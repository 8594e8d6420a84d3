package com.jalnenor.fourth.activity

import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.reverseGeocode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Performs reverse geocoding for the provided location.
 *
 * This function is a small helper used by the device home page to translate a
 * `LastLocationEntity`'s latitude/longitude into a human-readable address string.
 *
 * Implementation details:
 * - It delegates to the top-level `reverseGeocode` function (in `com.jalnenor.fourth`).
 * - The callback [reverseGeocodeCallback] updates the UI when the address is resolved.
 * - The value returned by `reverseGeocode` is then shown on the main dispatcher
 *   via [showAddressText] if it is not empty.
 *
 * @param entity Last known location from the device entity including latitude/longitude.
 */
suspend fun DevHomePageActivity.reverseGeocodeAddress(entity: LastLocationEntity){
    run {
        val addTexts: Ref.ObjectRef<String> = Ref.ObjectRef()
        val callback = reverseGeocodeCallback()
        // The address can reach tvAddr twice, from the callback and from this return value.
        // Whichever write runs last wins.
        addTexts.element = reverseGeocode(
            this
            , latitude = entity.latitude,
            longitude = entity.longitude
        ) { key, result -> callback(key, result) }
        // The return value is applied on Main because this suspend function may be resumed
        // elsewhere. An empty value leaves the callback's text.
        withContext(Dispatchers.Main) {
            showAddressText(addTexts)
        }
    }
}
