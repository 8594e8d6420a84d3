/*
 * Shows two tabs, a time view and a list view, in one container by hiding and showing fragments
 * instead of replacing them. onCreate sets up the layout and white system bars and opens the time
 * fragment first. It also wires both tab labels to restyle themselves and call switchFragment.
 * switchFragment treats the fragment manager's primary navigation fragment as the visible one and
 * finds earlier instances by class-name tag. Each fragment is therefore added once and afterwards
 * only hidden or shown.
 */
package cn.com.privemex.exoplayer

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cn.com.privemex.exoplayer.databinding.ActivityPlayBackBinding
import cn.com.privemex.exoplayer.hi.HiVideoTimeFragment

import com.gyf.immersionbar.ImmersionBar

class PlayBackActivity : AppCompatActivity() {

    /**
     * Unsynchronized lazy is used because the binding is touched only from onCreate and click
     * listeners, which run on the main thread.
     */
    private val binding: ActivityPlayBackBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityPlayBackBinding.inflate(layoutInflater) }

    /**
     * After the activity is recreated, this lazy builds a new instance, but switchFragment finds
     * the restored one by tag and shows that instead.
     */
    private val videoTimeFragment by lazy { HiVideoTimeFragment() }

    private val videoListFragment by lazy { VideoListFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()

        switchFragment(videoTimeFragment)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvVideoTime.setOnClickListener {
            binding.tvVideoTime.text = getString(R.string.video_time)
            binding.tvVideoTime.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvVideoTime.background =
                ContextCompat.getDrawable(this, R.drawable.shape_blue)

            binding.tvVideoList.text = getString(R.string.video_list)
            binding.tvVideoList.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvVideoList.background = null
            switchFragment(videoTimeFragment)
        }

        binding.tvVideoList.setOnClickListener {
            binding.tvVideoList.text = getString(R.string.video_list)
            binding.tvVideoList.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvVideoList.background =
                ContextCompat.getDrawable(this, R.drawable.shape_blue)

            binding.tvVideoTime.text = getString(R.string.video_time)
            binding.tvVideoTime.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvVideoTime.background = null
            switchFragment(videoListFragment)
        }

    }

    /**
     * The tag is the class simple name, for example "VideoListFragment". Tapping the tab that is
     * already showing returns early with no transaction.
     */
    private fun switchFragment(targetFragment: Fragment) {
        val tag = targetFragment.javaClass.simpleName
        val currentFragment = supportFragmentManager.primaryNavigationFragment
        if (currentFragment != null && currentFragment.javaClass.simpleName == tag) {
            return
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment)
        }

        // An instance already in the manager is reused, so targetFragment is added only the first
        // time.
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)
        if (existingFragment == null) {
            fragmentTransaction.add(R.id.fragment_container, targetFragment, tag)
        } else {
            fragmentTransaction.show(existingFragment)
        }

        // This records the visible fragment so the next switch knows what to hide.
        fragmentTransaction.setPrimaryNavigationFragment(existingFragment ?: targetFragment)
        fragmentTransaction.setReorderingAllowed(true)
        // Committing is allowed even after state is saved, and in that case the switch can be lost
        // on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

}
