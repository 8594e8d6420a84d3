/*
 * Formats a number with digit grouping and at most one decimal, e.g. 1234.56 becomes "1,234.6".
 */
package com.jalnenor.fourth

import java.text.DecimalFormat

object DataUtil {

    fun fomant(value: Double): String {
        if (value == 0.0) {
            return "0"
        }
        val df = DecimalFormat("#,##0.#")
        return df.format(value)
    }
}
