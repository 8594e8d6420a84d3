/*
 * Filters text typed into a view, keeping only chars whose value falls in one of the ranges listed
 * in getIsEmoji and dropping every other char. filter walks the incoming slice char by char, asks
 * getIsEmoji about each one and builds the replacement from the kept chars. The framework then
 * inserts that result in place of source[start, end).
 */
package com.jalnenor.fourth.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class EmojiFilterUtils implements InputFilter  {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Collects the kept chars. The result replaces the input slice even when nothing was
        // dropped.
        StringBuffer buffer = new StringBuffer();
        for (int i = start; i < end; i++) {
            char codePoint = source.charAt(i);
            if (!getIsEmoji(codePoint)) {
                buffer.append(codePoint);
            } else {
                // A flagged high surrogate also drops the low surrogate after it. Surrogates 0xD800–0xDFFF are
                // flagged, so both halves of a pair go together.
                if (Character.isHighSurrogate(codePoint) && i + 1 < end && Character.isLowSurrogate(source.charAt(i + 1))) {
                    i++;
                }
            }
        }
        // Styled input gets a SpannableString back, so it stays Spanned. Spans are carried over
        // only when the length is unchanged, because each dropped char would shift every later
        // offset.
        if (source instanceof Spanned) {
            SpannableString spannableString = new SpannableString(buffer);
            // When nothing was dropped, spans from source's start..end are copied onto offset 0 of the result.
            if (buffer.length() == end - start) {
                TextUtils.copySpansFrom((Spanned) source, start, end, null,
                        spannableString, 0);
            }
            return spannableString;
        } else {
            return buffer;
        }
    }

    /**
     * Returns true for chars outside the listed ranges, and those are the ones the filter drops.
     * For example, 0x41 lies in 0x40–0xa8 and is kept, while 0xa9–0xae, 0x2501–0x27ff and 0xfe0f
     * fall in gaps and are dropped.
     */
    public boolean getIsEmoji(char codePoint) {
        if ((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0x29)) || ((codePoint >= 0x2a) && (codePoint <= 0x3f))
                || ((codePoint >= 0x40) && (codePoint <= 0xa8)) || ((codePoint >= 0xaf) && (codePoint <= 0x203b)) || ((codePoint >= 0x203d) && (codePoint <= 0x2048))
                || ((codePoint >= 0x2050) && (codePoint <= 0x20e2)) || ((codePoint >= 0x20e4) && (codePoint <= 0x2100)) || ((codePoint >= 0x21af) && (codePoint <= 0x2300))
                || ((codePoint >= 0x23ff) && (codePoint <= 0x24c1)) || ((codePoint >= 0x24c3) && (codePoint <= 0x2500)) || ((codePoint >= 0x2800) && (codePoint <= 0x2933))
                || ((codePoint >= 0x2936) && (codePoint <= 0x2aff)) || ((codePoint >= 0x2c00) && (codePoint <= 0x3029)) || ((codePoint >= 0x3031) && (codePoint <= 0x303c))
                || ((codePoint >= 0x303e) && (codePoint <= 0x3296)) || ((codePoint >= 0x32a0) && (codePoint <= 0xd7ff)) || ((codePoint >= 0xe000) && (codePoint <= 0xfe0e))
                || ((codePoint >= 0xfe10) && (codePoint <= 0xfffd)) || ((codePoint >= 0x10000) && (codePoint <= 0x10ffff))) {// 判断是否为表情
            return false;
        }
        return true;
    }


}
