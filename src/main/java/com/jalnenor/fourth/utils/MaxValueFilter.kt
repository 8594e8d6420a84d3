/*
 * Input filter that blocks edits producing a non-integer or a value above maxValue.
 */
package com.jalnenor.fourth.utils

import android.text.InputFilter
import android.text.Spanned

class MaxValueFilter(private val maxValue: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val input = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        // An edit that empties the field is accepted.
        if (input.isEmpty()) return null
        val value = input.toIntOrNull()
        // "" discards the edit and null accepts it: with maxValue 100, typing 3 after "12" gives
        // "123", which is discarded.
        return if (value == null || value > maxValue) "" else null
    }
}
