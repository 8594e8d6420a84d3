/*
 * Finds Wi-Fi device info by asking five device handlers at once and returning the first result
 * whose deviceSn is not blank, or null if none does so within one second. The caller suspends
 * while a coroutine on the IO dispatcher does the work and then resumes it through the
 * continuation.
 */
package com.jalnenor.fourth.wifi

import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.fourth.entity.MonetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RequestWifiDevProxy(private val targetDev:String) : RequestWifiDev {
    private val devGs: DevGs = DevGs()
    private val devNova: DevNova = DevNova()
    private val devHaiSi: DevHaiSi = DevHaiSi()
    private val devMStar: DevMStar =DevMStar()
    private val devMStarFH: DevMStarFH = DevMStarFH()
     override suspend fun getWifiDevInfo(): MonetEntity?{
        // This list serves only as the flatMapMerge concurrency bound, so all five queries run at
        // the same time.
        val devices= listOf(devGs,devNova,devHaiSi,devMStar,devMStarFH)
        return suspendCoroutine { continuation->
            LogHelper.d("device stalk: start")
            GlobalScope.launch(Dispatchers.IO) {
                try{
                    // Query every device type concurrently; the first one reporting a serial number wins
                    val result=withTimeoutOrNull(1000L){
                        flowOf(devGs,devNova,devHaiSi,devMStar,devMStarFH).flatMapMerge(devices.size) {dev->
                            flow{
                                emit(dev.getWifiDevInfo())
                            }
                        }.firstOrNull{
                            // The caller is resumed from inside the predicate as soon as a match
                            // arrives. After that, firstOrNull stops collecting and cancels the
                            // remaining queries.
                            if (!it?.deviceSn.isNullOrBlank()){
                                LogHelper.d("device stalk: "+it?.deviceSn)
                                continuation.resume(it)
                            }
                            !it?.deviceSn.isNullOrBlank()
                        }

                    }
                    // A null result covers both the timeout and every device answering with a null
                    // or blank serial. A match has already resumed the caller, so this line skips
                    // it.
                    if (result==null) continuation.resume(null)
                }catch (e:TimeoutCancellationException){
                    LogHelper.d("device stalk Timeout")
                    continuation.resume(null)
                }
            }
        }

    }
}
