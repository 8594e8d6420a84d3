package com.jalnenor.fourth.voice;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The live screen's talk-back: 16-bit PCM from the microphone to G.711 A-law for the cam. */
public class G711EncoderTest {
    @Test
    public void silenceAndFullScaleBecomeTheirALawCodes() {
        // Samples 0 and 32767, high byte first: A-law gives 0xD5 and 0xAA.
        byte[] pcm = {0x00, 0x00, 0x7F, (byte) 0xFF};
        assertArrayEquals(new byte[]{(byte) 0xD5, (byte) 0xAA}, G711Encoder.encodeG711(pcm, false));
    }
}
