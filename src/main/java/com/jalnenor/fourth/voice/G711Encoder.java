/*
 * Converts little-endian 16-bit PCM into G.711 bytes, one byte per sample, using A-law or μ-law as
 * the caller asks. encodeG711 checks the input, reads each sample and passes it to the matching
 * converter. Both converters find their segment with search over SEG_END.
 */
package com.jalnenor.fourth.voice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class G711Encoder {
    private static final int[] SEG_END = new int[]{0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF, 0x3FFF, 0x7FFF};
    private static final int ALAW_MAX = 32767;
    private static final int ULAW_BIAS = 132;
    private static final int ULAW_MAX = 32767;

    public static byte[] encodeG711(byte[] pcmData, boolean isULaw) {
        // Null or odd-length input throws IllegalArgumentException. The 960-byte chunks from the
        // WebSocket sender always pass this check.
        if (pcmData == null || pcmData.length % 2 != 0) {
            throw new IllegalArgumentException("PCM data length must be even and non-null.");
        }

        int sampleCount = pcmData.length / 2;
        byte[] g711Data = new byte[sampleCount];
        // pcmData holds each sample low byte first, as AudioRecord gives it: 0x00, 0x01 is 256.
        // The socket sender reads the same order.
        ByteBuffer buffer = ByteBuffer.wrap(pcmData).order(ByteOrder.LITTLE_ENDIAN);

        for (int i = 0; i < sampleCount; i++) {
            short sample = buffer.getShort();
            if (isULaw) {
                g711Data[i] = linearToULawSample(sample);
            } else {
                g711Data[i] = linearToALawSample(sample);
            }
        }

        return g711Data;
    }

    private static byte linearToALawSample(int linear) {
        int mask;
        int seg;
        int aval;

        if (linear >= 0) {
            mask = 0xD5;
        } else {
            // For A-law, -1 becomes magnitude 0, which gives seg 0 and aval 0, and 0 ^ 0x55 =
            // 0x55.
            mask = 0x55;
            linear = -linear - 1;
        }

        if (linear > ALAW_MAX) {
            linear = ALAW_MAX;
        }

        seg = search(linear, SEG_END, 8);

        if (seg >= 8) {
            aval = 0x7F ^ mask;
        } else {
            aval = (byte) (seg << 4);
            if (seg < 2) {
                aval |= (byte) ((linear >> 4) & 0x0F);
            } else {
                aval |= (byte) ((linear >> (seg + 3)) & 0x0F);
            }
            aval = (byte) aval ^ mask;
        }

        return (byte) aval;
    }

    private static byte linearToULawSample(int linear) {
        int mask;
        int seg;
        int uval;

        if (linear >= 0) {
            mask = 0xFF;
        } else {
            mask = 0x7F;
            linear = -linear - 1;
        }

        if (linear > ULAW_MAX) {
            linear = ULAW_MAX;
        }

        // The bias of 132 can push the value past 0x7FFF. Any magnitude above 32635 reaches seg 8,
        // which gives 0x80 for a positive sample and 0x00 for a negative one.
        linear += ULAW_BIAS;
        seg = search(linear, SEG_END, 8);

        if (seg >= 8) {
            uval = 0x7F ^ mask;
        } else {
            uval = (byte) (seg << 4);
            // μ-law always shifts by seg+3. For a sample of 0, 0+132 falls in seg 0, (132>>3)&0x0F
            // = 0, and 0 ^ 0xFF = 0xFF.
            uval |= (byte) ((linear >> (seg + 3)) & 0x0F);
            uval = (byte) uval ^ mask;
        }

        return (byte) uval;
    }

    private static int search(int val, int[] table, int size) {
        for (int i = 0; i < size; i++) {
            if (val <= table[i]) {
                return i;
            }
        }
        return size;
    }
}
