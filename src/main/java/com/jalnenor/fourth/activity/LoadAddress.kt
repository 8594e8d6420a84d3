/*
 * Looks up an address for a location's coordinates and shows it in the address view on the main
 * thread.
 */
package com.jalnenor.fourth.activity

import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.reverseGeocode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope

internal suspend fun LiveFourGActivity.loadAddress(entity: LastLocationEntity) {
    val first = reverseGeocode(
        this,
        entity.latitude,
        entity.longitude,
    ) { _, result ->
        lifecycleScope.launch(Dispatchers.Main) {
            binding.tvAddr.text = result
        }
    }
    withContext(Dispatchers.Main) {
        // A null or empty immediate result leaves the current text as it is, so the callback can
        // fill it in.
        if (!first.isNullOrEmpty()) {
            binding.tvAddr.text = first
        }
    }
}
