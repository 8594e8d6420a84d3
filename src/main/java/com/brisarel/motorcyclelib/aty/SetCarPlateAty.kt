/*
 * Edits a plate string of at most carLength characters and passes it to a BicycleController, then
 * reports back to the calling activity through setResult. initExtra must run before initView,
 * because initView fills the field from mValue, which is read out of the intent. The controller is
 * built with this activity's main-looper handler. A message with what 1001 on that handler closes
 * the page and returns the trimmed input. onPause drops any pending messages, so none of them runs
 * after the page leaves the foreground.
 */
package com.brisarel.motorcyclelib.aty

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import com.brisarel.motorcyclelib.BicycleController
import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.base.PageHead
import com.brisarel.motorcyclelib.databinding.ActivitySetCarPlateBinding

class SetCarPlateAty : BaseMVActivity<ActivitySetCarPlateBinding>(ActivitySetCarPlateBinding::inflate) {

    private var handler: Handler? = null
    private var controller: BicycleController? = null
    private var mProperty: String? = null
    private var mValue: String? = null
    private var carPlate = ""
    /**
     * This limit drives both the "n/limit" counter and the save check; at 10, an 11-character
     * entry turns the counter to the over-limit color and is refused on save.
     */
    private var carLength = 10

     override fun isEnableHideSoftInputFromWindow(): Boolean {
         return true
     }

    override fun onPause() {
        super.onPause()
        handler?.removeCallbacksAndMessages(null)
    }

     override fun initExtra() {
         intent?.apply {
             mProperty = getStringExtra("property")
             mValue = getStringExtra("value")
         }
         getPageHead(this).apply {
             titleText = getString(R.string.dash_plate_car)
             backClick = object : PageHead.IBack {
                 override fun onPressBack() {
                     val intent = Intent()
                     intent.putExtra("carPlate", carPlate)
                     // Back returns result code 100 with the carPlate field, which is separate
                     // from the 1001 result that the handler sends.
                     setResult(100, intent)
                     finish()
                 }
             }
         }

     }

    override fun initView() {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1001 -> {
                        val intent = Intent()
                        intent.putExtra("carPlate", binding.inputEdit.text.toString().trim())
                        setResult(1001, intent)
                        finish()
                    }
                }

            }
        }
        controller = BicycleController(this, handler!!)

        //只能输入数字、大写字母以及 - ^ _
        val firstErrorPwdFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source != null && !source.matches(Regex("[0-9-^_A-Z]*"))) {
                return@InputFilter ""
            }
            null
        }
        binding.inputEdit.filters = arrayOf(firstErrorPwdFilter)

        if (!TextUtils.isEmpty(mValue)) {
            // Trimming with it <= ' ' strips spaces and control characters at both ends before the
            // text and its length are shown.
            binding.inputEdit.setText(mValue!!.trim { it <= ' ' })
            binding.editText.text =  "${mValue!!.trim { it <= ' ' }.length}/$carLength"
        } else {
            binding.inputEdit.setText("")
            binding.editText.text = "0/$carLength"
        }

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                binding.editText.text = "${s.length}/$carLength"
                if (s.length > carLength) {
                    binding.editText.setTextColor(resources.getColor(R.color.ic_editt_bar))
                } else {
                    binding.editText.setTextColor(resources.getColor(R.color.ic_bg_view))
                }
            }
        })

    }

    override fun setListener() {

        binding.btnSave.setOnClickListener{
                onSavePlate()
        }

    }

    private fun onSavePlate() {
        hideKeyBoardView()
        // The untrimmed length is compared with carLength, so surrounding spaces count toward the
        // limit even though only the trimmed text is sent.
        if (binding.inputEdit.text.length <= carLength) {
            val carPlate: String = binding.inputEdit.text.toString().trim()
            controller?.setCarPlateNumber(carPlate)
        } else {
            binding.inputEdit.error = resources.getString(R.string.moto_album_note)
        }
    }

}
