package com.jalnenor.fourth.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * The text as a black-on-white QR code bitmap of the given size; null when there is no text or it
 * does not fit a QR code.
 */
fun generateQRCode(text: String?, width: Int, height: Int): Bitmap? {
    if (text.isNullOrEmpty()) return null
    val matrix = try {
        QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 1))
    } catch (e: WriterException) {
        return null
    }
    val pixels = IntArray(width * height) { i -> if (matrix[i % width, i / width]) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
