package com.jalnenor.fourth.activity

/**
 * Sets the resolved address text into the UI.
 *
 * This is a small UI helper used by the activity to assign the result of a
 * reverse-geocoding operation to a text view for display.
 *
 * @param result The resolved address text to show in `binding.tvAddr`.
 */
fun DevHomePageActivity.setAddressText(result: String) {
    // This writes to a view, so callers must be on the main thread.
    binding.tvAddr.text = result
}
