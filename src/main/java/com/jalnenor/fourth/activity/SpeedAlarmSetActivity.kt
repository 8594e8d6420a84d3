/*
 * Lets the user view and edit a device's overspeed alarm: the on/off switch, the threshold and the
 * unit. The device comes from a JSON intent extra, and its current setting is fetched through the
 * view model. The reply is kept twice: an untouched snapshot, and an editable copy that the
 * switch, the text field and the unit picker change. Comparing the two drives the save button
 * color, the clear icon and the back-key confirmation. Saving runs in a fixed order: local checks,
 * a network check, then a fresh location request to confirm the device is online, and only then
 * the set request, after which the screen closes two seconds later.
 */
package com.jalnenor.fourth.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_base.title.PageHeadx
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.impl.DeleteConfirmPopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivitySpeedAlarmSetBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.SpeedAlarmEntity
import com.jalnenor.fourth.entity.SpeedAlarmResponseEntity
import com.jalnenor.fourth.entity.emptyDeviceListItemEntity
import com.jalnenor.fourth.model.SpeedAlarmSetModel
import com.jalnenor.fourth.noNetWorkTip
import com.jalnenor.fourth.popup.FilterListPopup
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 超速报警设置界面
 */
class SpeedAlarmSetActivity : BaseMVActivity<ActivitySpeedAlarmSetBinding, SpeedAlarmSetModel>() {

    /**
     * Parsed from the "dev_info" extra; its deviceSn keys every view model request here.
     */
    var mDeviceInfo: DeviceListItemEntity? = null
    /**
     * Starts from status == 1, then is overwritten from the latest location's onlineState just
     * before saving.
     */
    private var mDevOnLine = false

    // 超速信息
    private var mSpeedAlarm: SpeedAlarmEntity? = null
    /**
     * Editable copy: UI changes go here, so isChangeSpeedSet can compare it field by field with
     * mSpeedAlarm, and it becomes the request body on save.
     */
    private var mSpeedAlarmEdit: SpeedAlarmEntity? = null
    /**
     * Index 0 is km/h and index 1 is mph, matching the osUnit codes, so the picker index is stored
     * directly as osUnit.
     */
    private val mUnitList = mutableListOf<String>("km/h", "mph")
    private var mSpeedUnitIndex = 0

    private var mIsChecked = false
    /**
     * Set by the text watcher when the value is 0 or above the unit's maximum; it blocks saving.
     */
    private var mSpeedValueError = false
    private var mExitTipsPopup: DeleteConfirmPopupView? = null

    private var maxValueKMH = 250
    private var maxValueMPH = 155

    //true:表示当前显示公里每小时 false : 表示当前显示 英里每小时
    private var mIsKMH = true

    override fun initView() {
        super.initView()
        val info = intent.getStringExtra("dev_info")
        // Malformed JSON falls back to emptyDeviceListItemEntity instead of throwing.
        mDeviceInfo = try {
            Gson().fromJson(info, DeviceListItemEntity::class.java)
        } catch (e: Exception) {
            emptyDeviceListItemEntity
        }
        Log.e(TAG, "devInfo = $info")

        mDevOnLine = mDeviceInfo?.status == 1
        getPageHead().setTitleText(R.string.dev_speed_alarm)
        viewModel.getSpeedAlarm(mDeviceInfo?.deviceSn.toString())
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.speedAlarmRes.observe(this) {
            mSpeedAlarm = it
            // A new instance rather than the same reference, so later edits leave mSpeedAlarm
            // unchanged as the baseline.
            mSpeedAlarmEdit = SpeedAlarmEntity(it.osAlert, it.osThreshold,it.osUnit)
            mIsChecked = it.osAlert == 1
            mIsKMH = it.osUnit == 0
            mSpeedUnitIndex = it.osUnit
            updateCheck()
            // setText fires the text watcher, which re-validates the threshold, writes it back to
            // the edit copy and refreshes the save button.
            updateUiInfo()
            binding.tvEditTips.text = "*" + getString(R.string.speed_set_tips_two, getValueMax().toString())
        }

        viewModel.speedAlarmSetRes.observe(this) {
            Log.i(TAG,"speedAlarmSetRes:"+it)
            toastStr(this, resources.getString(R.string.speed_set_success))
            // The two-second delay lets the toast show first; lifecycleScope cancels it if the
            // activity is destroyed.
            lifecycleScope.launch {
                delay(2000)
                finish()
            }
        }
        // Second step of saving: the fresh online state decides whether the set request is sent; a
        // null location does nothing.
        viewModel.lastLocation.observe(this) {
            if (null != it) {
                mDevOnLine = it.onlineState == 1
                if (mDevOnLine) {
                    viewModel.setSpeedAlarm(getSpeedReqEntity())
                } else {
                    toastStr(this, getString(R.string.speed_set_tips))
                    delayFinish()
                }
            }
        }
    }


    override fun setListener() {
        super.setListener()
        getPageHead().setBackClick(object : PageHeadx.IBack {
            override fun onPressBack() {
                doBack()
            }
        })
        binding.switchSet.setOnClickListener { setByCheck() }

        binding.rclSpeedUnit.setOnClickListener { showUnitPopup() }

        // The checks run in order (empty field, out-of-range value, no data, no change), and any
        // failure stops before a network request.
        binding.rtvSave.setOnClickListener {
            val speedValue = binding.etSpeed.text
            if (speedValue.isEmpty()) { //输入内容是否为空
                toastStr(this, getString(R.string.speed_threshold_set_tips))
                return@setOnClickListener
            }
            if (mSpeedValueError) { // 当前档位合法性判断
                toastStr(this, getString(R.string.speed_set_tips_two, getValueMax().toString()))
                return@setOnClickListener
            }

            if (null == mSpeedAlarmEdit && null == mSpeedAlarm) { // 这两个为空？
                return@setOnClickListener
            }

            if (!isChangeSpeedSet()) { // 进行过修改？
                return@setOnClickListener
            }

            // 到了这个就可以更新了
            lifecycleScope.launch {
                if (!NetworkUtil.hasInternet()) {
                    noNetWorkTip(this@SpeedAlarmSetActivity)
                } else {
                    // This does not save directly; the lastLocation observer sends the set request
                    // only if the device is online.
                    viewModel.getLatestLocation(mDeviceInfo?.deviceSn.toString())
                }
            }
        }

        binding.etSpeed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, sta: Int, count: Int, after: Int) {
                Log.i(TAG,"beforeTextChanged ssss:"+s)
            }

            override fun onTextChanged(s: CharSequence?, sta: Int, before: Int, count: Int) {
                Log.i(TAG,"onTextChanged ssssssss:"+s)
            }

            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // Non-digits are dropped, so "12a" parses as 12; empty or overlong digit strings
                // give null and become 0.
                val filteredText = text.filter { it.isDigit() }  // 过滤掉不是数字的字符
                var speed  = filteredText.toIntOrNull() ?: 0
                // In km/h, 0 and 251 are errors while 1 to 250 pass; an empty field also counts as
                // an error because it parses to 0.
                if (speed > getValueMax() || speed == 0) {
                    // Colors are swapped only when the error state flips, not on every keystroke.
                    if(!mSpeedValueError) {
                        binding.rclSpeedEdit.background = getDrawable(R.drawable.bg_speed_alarm_edit_error_selector)
                        binding.tvEditTips.setTextColor(resources.getColor(R.color.color_ffd40f23, null))
                        binding.etSpeed.setTextColor(resources.getColor(R.color.color_ffd40f23, null))
                    }
                    mSpeedValueError = true;
                } else {
                    if(mSpeedValueError){
                        binding.rclSpeedEdit.background = getDrawable(R.drawable.bg_speed_alarm_edit_selector)
                        binding.tvEditTips.setTextColor(resources.getColor(R.color.black_666, null))
                        binding.etSpeed.setTextColor(resources.getColor(R.color.black_333, null))
                    }
                    mSpeedValueError = false;
                }
                // The value is stored even when invalid, so the change check sees it;
                // mSpeedValueError is what blocks saving.
                mSpeedAlarmEdit?.osThreshold = speed
                updateSaveBtn()

                // The clear icon stays hidden while the field shows exactly the fetched threshold,
                // for example "120".
                if (text.isNotEmpty() && text != mSpeedAlarm?.osThreshold.toString()) {
                    binding.ivSpeedClear.visibility = View.VISIBLE
                } else {
                    binding.ivSpeedClear.visibility = View.GONE
                }

            }
        })

        binding.ivSpeedClear.setOnClickListener { binding.etSpeed.setText("") }

    }

    private fun updateCheck() {
        Log.i(TAG,"mIsChecked:"+mIsChecked)
        binding.switchSet.setImageResource(
            if (mIsChecked) { R.mipmap.speed_alarm_on } else { R.mipmap.speed_alarm_off }
        )

        // Toggling the switch alone can count as a change, so the save button is refreshed here
        // too.
        updateSaveBtn()

    }

    private fun updateUiInfo() {
        binding.etSpeed.setText(mSpeedAlarmEdit?.osThreshold.toString())
        binding.tvSpeedUnit.text = getUnit()
    }

    private fun setByCheck() {
        mIsChecked = !mIsChecked
        if (mIsChecked) {
            // 0=未开启超速报警，1=开启超速报警
            mSpeedAlarmEdit?.osAlert = 1
        } else {
            mSpeedAlarmEdit?.osAlert = 0
        }

        updateCheck()
    }

    /**
     * Falls back to alarm off, threshold 0 and unit 0 when no setting has been loaded.
     */
    private fun getSpeedReqEntity(): SpeedAlarmResponseEntity {
        if (mSpeedAlarmEdit != null) {
            return SpeedAlarmResponseEntity(mDeviceInfo?.deviceSn.toString(),
                mSpeedAlarmEdit!!.osAlert,mSpeedAlarmEdit!!.osThreshold,mSpeedAlarmEdit!!.osUnit)
        } else {
            return SpeedAlarmResponseEntity(mDeviceInfo?.deviceSn.toString(),0,0,0)
        }
    }

    private fun showUnitPopup() {
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(
                FilterListPopup(
                    this,
                    getString(R.string.speed_units_title),
                    mUnitList,
                    mSpeedUnitIndex,
                    {
                        // Order matters: osUnit is set before setText, so the watcher checks
                        // against the new unit's maximum. mIsKMH is updated only after
                        // transitionSpeed has read it as the previous unit.
                        mSpeedUnitIndex = it
                        Log.i(TAG,"mSpeedUnitIndex:"+mSpeedUnitIndex+"  it:"+it)
                        mSpeedAlarmEdit?.osUnit = mSpeedUnitIndex
                        binding.tvSpeedUnit.text = getUnit()
                        // For example, 100 km/h switched to mph becomes round(62.1371) = 62;
                        // picking the same unit again converts nothing.
                        binding.etSpeed.setText(transitionSpeed().toString())
                        updateSaveBtn()
                        mIsKMH = mSpeedUnitIndex == 0
                        binding.tvEditTips.text = getString(R.string.speed_set_tips_two, getValueMax().toString())
                    }
                )
            ).show()
    }

    /**
     * Returns early while a dialog is showing, so repeated back presses don't stack dialogs.
     */
    private fun showChangePopup(tipsType: Int) {//0-是点击返回键 1.是修改参数时为0
        if (null != mExitTipsPopup && mExitTipsPopup?.isShow() == true) {
            return
        }

        var content = if(tipsType == 0){
             resources.getString(R.string.speed_exit_tips)
        }else{
             resources.getString(R.string.speed_set_zero_tips)
        }
        mExitTipsPopup = DeleteConfirmPopupView(this)
        mExitTipsPopup?.setTitleContent(resources.getString(R.string.dialog_title), content)
        // Confirming type 0 closes and discards the edits; any other type starts the same
        // location-then-save path as the save button.
        mExitTipsPopup?.setListener {
             if(tipsType == 0) { //点击返回键
                finish()
            }else{ //修改参数为0
                viewModel.getLatestLocation(mDeviceInfo?.deviceSn.toString())
            }
        }

        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(mExitTipsPopup)
            .show()
    }



    private fun getUnit() : String {
        // Compares string forms, so a missing edit copy ("null") shows mph.
        return if (mSpeedAlarmEdit?.osUnit.toString() == "0") { "km/h" } else { "mph" }
    }

    /**
     * Returns false when both snapshot and copy are null, because every compared pair is then
     * equal.
     */
    private fun isChangeSpeedSet() : Boolean {
        // 进行过修改？
        if (mSpeedAlarm?.osUnit == mSpeedAlarmEdit?.osUnit &&
            mSpeedAlarm?.osThreshold == mSpeedAlarmEdit?.osThreshold &&
            mSpeedAlarm?.osAlert == mSpeedAlarmEdit?.osAlert
        ) { return false }
        return true
    }

    private fun updateSaveBtn() {
        // The text is checked too, because a cleared field still differs from the snapshot.
        if(isChangeSpeedSet() && binding.etSpeed.text.isNotEmpty()){ //有修改且输入不为空时保存按钮置亮
            binding.rtvSave.setBgColor(resources.getColor(com.jalnenor.fourth.R.color.app_theme_color))
        }else{
            binding.rtvSave.setBgColor(resources.getColor(com.jalnenor.fourth.R.color.color_9ea0cc))
        }
    }

    private fun delayFinish() {
        lifecycleScope.launch {
            delay(2000)
            finish()
        }
    }

    /**
     * The back key goes to doBack instead of super, so unsaved changes ask for confirmation first.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun doBack(){
        if(isChangeSpeedSet()) {
            showChangePopup(0) //返回键
        }else{
            finish()
        }
    }

    private fun getValueMax() : Int {
        // Any osUnit other than 0, including a missing edit copy, uses the mph limit.
        return if (mSpeedAlarmEdit?.osUnit == 0) {
            maxValueKMH
        } else {
            maxValueMPH
        }
    }

    /**
     * 数值转换
     */
    private fun transitionSpeed() :Int{
        // Converts only when the picked unit differs from the unit the field was showing, which
        // mIsKMH records.
        var speed = mSpeedAlarmEdit?.osThreshold ?: 0
        if(mSpeedUnitIndex == 0 && !mIsKMH){
            speed = convertMphToKmh(speed)
        }else if(mSpeedUnitIndex == 1 && mIsKMH){ //0表示当前公里 1表示当前是英里
            speed = convertKmhToMph(speed)
        }
        return speed
    }

    // 将 mph 转换为 km/h 并四舍五入到整数
    private fun convertMphToKmh(mph: Int) : Int {
        // For example, 155 mph × 1.609344 = 249.45, which rounds to 249 km/h.
        val kmh = mph * 1.609344
        return kmh.roundToInt()
    }

    // 将 km/h 转换为 mph 并四舍五入到整数
    private fun convertKmhToMph(kmh: Int): Int {
        // For example, 250 km/h × 0.621371 = 155.34, which rounds to 155 mph, so the two maximums
        // map onto each other.
        val mph = kmh * 0.621371
        return mph.roundToInt() // 四舍五入
    }

    companion object {
        private const val TAG = "bieji"
    }

}
