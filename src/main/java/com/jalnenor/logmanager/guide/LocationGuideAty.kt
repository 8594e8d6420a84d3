/*
 * These screens guide the user through location, mobile data and power settings and pass control
 * between themselves with explicit intents. LocationGuideAty requests fine location through
 * XXPermissions, then checks isGPSOpen. It moves on to WifiGuideAty when location services are on,
 * or opens the system location settings when they are off. PowerGuideAty routes to
 * LocationGuideAty or WifiGuideAty based on the same two checks. MobileDataAty and OpenMobilePop
 * lead toward mobile-data settings or LogActivity. Each activity with an animated image clears its
 * Glide request in onDestroy.
 */
package com.jalnenor.logmanager.guide

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import androidx.core.app.ActivityCompat

import com.jalnenor.logmanager.BaseMVActivity
import com.jalnenor.logmanager.R
import com.jalnenor.logmanager.databinding.LayoutLocationGuideBinding
import com.jalnenor.logmanager.util.isFineLocationPermissionGranted
import com.jalnenor.logmanager.util.isGPSOpen
import com.jalnenor.logmanager.util.isZh
import com.jalnenor.logmanager.util.loadWebp
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class LocationGuideAty : BaseMVActivity<LayoutLocationGuideBinding>(LayoutLocationGuideBinding::inflate) {
    /**
     * Gives the status bar a white background; SYSTEM_UI_FLAG_LIGHT_STATUS_BAR switches the status
     * bar icons to dark so they stay visible on white.
     */
    override fun initExtra() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.white)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun initView() {
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial, so a fresh install also gets the "denied" image here.
        if (isFineLocationPermanentlyDenied()) {
            if (isZh()) {
                binding.ivPowerImg.loadWebp(R.raw.location_d_cn)
            } else {
                binding.ivPowerImg.loadWebp(R.raw.localion_f_en)
            }
        } else {
            if (isZh()) {
                binding.ivPowerImg.loadWebp(R.raw.location_cn)
            } else {
                binding.ivPowerImg.loadWebp(R.raw.location_en)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a grant made in system settings while this screen was paused
        // changes the label to "next" when the user returns.
        if (this.isFineLocationPermissionGranted()) {
            binding.btnPowerGo1.text = getString(R.string.next)
        } else {
            binding.btnPowerGo1.text = getString(R.string.location_tip3)
        }
    }

    override fun setListener() {
        binding.btnPowerGo1.setOnClickListener {
            requestLocationPermission()
        }
        // The second button skips the permission request. Only the location-services state decides
        // whether to advance or to open settings.
        binding.btnPowerGo2.setOnClickListener {
            val context: Context = this
            if (isGPSOpen(context)) {
                val intent = Intent(context, WifiGuideAty::class.java)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                this.finish()
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Glide.with(applicationContext).clear(binding.ivPowerImg)
    }

    //请求权限
    private fun requestLocationPermission() {
        val permission = XXPermissions.with(this)
        // On Android 13 and above, NEARBY_WIFI_DEVICES is added to the same XXPermissions request,
        // so both prompts come from one request call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission.permission(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            permission.permission(arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES))
            permission.request(object : OnPermissionCallback {
                // Only a grant that includes fine location leads to the location services check; a
                // refused NEARBY_WIFI_DEVICES alone does not hold the step back.
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    if (Manifest.permission.ACCESS_FINE_LOCATION !in permissions) return
                    if (isGPSOpen(this@LocationGuideAty)) {
                        val context: Context = this@LocationGuideAty
                        val intent = Intent(context, WifiGuideAty::class.java)
                        if (context is Application) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                        this@LocationGuideAty.finish()
                    } else {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        this@LocationGuideAty.startActivity(intent)
                    }
                }

                // Every denial, whether or not `never` is set, sends the user to the app's
                // permission page with the denied permissions.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    XXPermissions.startPermissionActivity(
                        this@LocationGuideAty,
                        permissions
                    )
                }
            })
        } else {
            permission.permission(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            // Below Android 13 only fine location is requested, so any onGranted callback means
            // that permission was granted and no list check is needed.
            permission.request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, all: Boolean) {

                    if (isGPSOpen(this@LocationGuideAty)) {
                        val context: Context = this@LocationGuideAty
                        val intent = Intent(context, WifiGuideAty::class.java)
                        if (context is Application) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                        this@LocationGuideAty.finish()
                    } else {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        this@LocationGuideAty.startActivity(intent)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    XXPermissions.startPermissionActivity(
                        this@LocationGuideAty,
                        permissions
                    )
                }
            })
        }
    }

    /**
     * Public helper returning true whenever no rationale would be shown, which covers both "never
     * asked" and "denied with don't ask again".
     */
    fun isFineLocationPermanentlyDenied(): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
