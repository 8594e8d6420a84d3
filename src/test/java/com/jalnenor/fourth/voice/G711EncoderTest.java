package com.jalnenor.fourth.voice;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The live screen's talk-back: 16-bit PCM from the microphone to G.711 A-law for the cam. */
public class G711EncoderTest {
    @Test
    public void silenceMidAndFullScaleBecomeTheirALawCodes() {
        // Samples 0, 1000 and 32767, low byte first as AudioRecord gives them: A-law gives 0xD5,
        // 0xFA and 0xAA.
        byte[] pcm = {0x00, 0x00, (byte) 0xE8, 0x03, (byte) 0xFF, 0x7F};
        assertArrayEquals(new byte[]{(byte) 0xD5, (byte) 0xFA, (byte) 0xAA}, G711Encoder.encodeG711(pcm, false));
    }

    @Test
    public void silenceMidAndFullScaleBecomeTheirMuLawCodes() {
        byte[] pcm = {0x00, 0x00, (byte) 0xE8, 0x03, (byte) 0xFF, 0x7F};
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xCE, (byte) 0x80}, G711Encoder.encodeG711(pcm, true));
    }
}
