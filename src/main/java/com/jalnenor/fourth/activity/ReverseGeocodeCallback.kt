package com.jalnenor.fourth.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns a callback for [com.jalnenor.fourth.reverseGeocode].
 *
 * The callback receives a key and the resolved address string, and on the
 * main thread passes the address to [DevHomePageActivity.setAddressText].
 *
 * @return A function accepting the key and the address and updating the UI.
 */
fun DevHomePageActivity.reverseGeocodeCallback(): (String, String) -> Unit {
    val activity = this
    // The key argument is ignored; only the address text is used.
    return { key, result ->
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.run { setAddressText(result) }
        }
    }
}
