/*
 * A singleton factory function that creates a new AudioStreamSenderG711a on every call.
 */
package com.jalnenor.fourth.activity

import com.jalnenor.fourth.voice.AudioStreamSenderG711a

internal object AudioStreamSenderFactory : () -> AudioStreamSenderG711a {
    override fun invoke(): AudioStreamSenderG711a = AudioStreamSenderG711a()
}
