/*
 * Plays one video from the "video_url" intent extra with ExoPlayer. The player is built in
 * onCreate, attached to the player view and started at once, and released in onDestroy.
 */
package cn.com.privemex.exoplayer

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.com.privemex.exoplayer.databinding.ActivityVideoBinding

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

class VideoActivity : AppCompatActivity() {

    private var player: SimpleExoPlayer? = null
    private val binding: ActivityVideoBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityVideoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without the extra no player is built, and the safe calls in onDestroy do nothing.
        intent?.extras?.getString("video_url")?.let {
            initializePlayer(it)
        }
    }

    private fun initializePlayer(url: String) {
        val exoPlayer = SimpleExoPlayer.Builder(this).build()
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer.addMediaItem(mediaItem)
        binding.playerView.player = exoPlayer
        player = exoPlayer

        player?.prepare()
        player?.play()
    }

    override fun onDestroy() {
        // The view is detached before release so it does not keep a released player.
        binding.playerView.player = null
        player?.release()
        player = null
        super.onDestroy()
    }


}
