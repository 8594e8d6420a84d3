package com.jalnenor.fourth.activity

import kotlin.jvm.internal.Ref

/**
 * Updates the address text view if the provided address string is non-empty.
 *
 * This helper is used after a reverse-geocoding request with a
 * `Ref.ObjectRef<String>` wrapper. When the resolved address is available and not
 * empty, it is set on `binding.tvAddr`.
 *
 * @param addText Reference containing the resolved address text. If the string
 *   is null or empty, the view is left unchanged.
 */
fun DevHomePageActivity.showAddressText(addText: Ref.ObjectRef<String>) {
    run {
        // A null or empty result keeps the current text, so a failed lookup never blanks an
        // address already shown.
        if (!addText.element.isNullOrEmpty()) {
            binding.tvAddr.text = addText.element
        }
    }
}
