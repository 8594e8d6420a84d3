/*
 * Shows the power/battery guide, with a checkbox row that swaps which of two buttons is visible.
 * The animated image appears at once for Chinese locales. For other locales it depends on a
 * countryCode string stored in GuideConfig and, when none is stored, on a 2000 ms delayed post to
 * a main-looper Handler. onPause removes all pending posts. The second button routes by location
 * state, so this screen comes before LocationGuideAty and WifiGuideAty.
 */
package com.jalnenor.logmanager.guide

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import android.view.WindowManager

import androidx.core.app.ActivityCompat

import com.jalnenor.logmanager.BaseMVActivity
import com.jalnenor.logmanager.R
import com.jalnenor.logmanager.databinding.LayoutPowerGuideBinding
import com.jalnenor.logmanager.util.GuideConfig
import com.jalnenor.logmanager.util.isFineLocationPermissionGranted
import com.jalnenor.logmanager.util.isGPSOpen
import com.jalnenor.logmanager.util.isZh
import com.jalnenor.logmanager.util.loadWebp
import com.bumptech.glide.Glide

class PowerGuideAty : BaseMVActivity<LayoutPowerGuideBinding>(LayoutPowerGuideBinding::inflate) {
    /**
     * Assigned in initView; onPause dereferences it, so it must be set before the first pause.
     */
    lateinit var handler: Handler
    override fun initExtra() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.white)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun initView() {
        handler = Handler(mainLooper)

        if (isZh()) {
            binding.ivPowerImg.loadWebp(R.raw.power)
        } else {
            // The safe cast turns a stored value of any non-String type into null, which
            // isNullOrEmpty treats the same as an empty string.
            var countryCode = GuideConfig.getParam(this, "countryCode", "") as? String
            if (countryCode.isNullOrEmpty()) {
                // Without either location permission and with no stored code, no image is loaded
                // at all on this path.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // After 2000 ms the image loads unless countryCode equals one of the two
                    // excluded codes.
                    handler.postDelayed(Runnable {
                        if (countryCode != "MY" && countryCode != "31190") {
                            // The delayed callback can run after the activity is torn down, so the
                            // isDestroyed check keeps Glide from loading into a destroyed
                            // activity's view.
                            if (!isDestroyed)
                                binding.ivPowerImg.loadWebp(R.raw.power)
                        }
                    }, 2000)
                }
            } else {
                if (countryCode != "MY" && countryCode != "31190") {
                    if (!isDestroyed)
                        binding.ivPowerImg.loadWebp(R.raw.power)
                }
            }
        }
    }

    override fun setListener() {
        // The tag holds the toggle state: true means unchecked with btnPowerGo1 shown. Each click
        // flips the checkbox and swaps which button is visible, so btnPowerGo2 is reachable only
        // after checking the box.
        binding.llPowerLl.tag = true
        binding.llPowerLl.setOnClickListener {
            if (binding.llPowerLl.tag == true) {
                binding.llPowerLl.tag = false
                binding.cbPowerKeep.isChecked = true
                binding.btnPowerGo1.visibility = View.GONE
                binding.btnPowerGo2.visibility = View.VISIBLE
            } else {
                binding.llPowerLl.tag = true
                binding.cbPowerKeep.isChecked = false
                binding.btnPowerGo1.visibility = View.VISIBLE
                binding.btnPowerGo2.visibility = View.GONE
            }
        }
        binding.btnPowerGo2.setOnClickListener {
            val context: Context = this
            // Location services off opens LocationGuideAty and keeps this screen. With services
            // on, a missing fine-location grant still leads to LocationGuideAty, and only a full
            // grant leads to WifiGuideAty. This screen is finished only in the services-on branch.
            if (!isGPSOpen(context)) {
                val intent = Intent(context, LocationGuideAty::class.java)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else {
                if (!context.isFineLocationPermissionGranted()) {
                    val intent = Intent(context, LocationGuideAty::class.java)
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, WifiGuideAty::class.java)
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }
                this.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Glide.with(applicationContext).clear(binding.ivPowerImg)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending runnable, so a pause within the 2000 ms window drops
        // the delayed image load.
        handler.removeCallbacksAndMessages(null)
    }
}
