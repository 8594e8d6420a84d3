/*
 * Builds the About screen. It shows the app version, a support email picked by the
 * CommonController flags, and links to the agreement and privacy pages. initView fills in the
 * labels once. setListener wires taps to ARouter routes and to a clipboard copy. The copy handler
 * reads whatever tvEmail holds, so it relies on initView having set that label first.
 */
package cn.com.jalnenor.module_user.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import cn.com.jalnenor.module_user.R
import cn.com.jalnenor.module_user.databinding.ActivityAboutBinding
import cn.com.jalnenor.module_user.model.AboutModel
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonController

class AboutActivity : BaseMVActivity<ActivityAboutBinding, AboutModel>() {
    val email_ombar = "support@vendor-five.example"
    val email_azdome = "service@vendor-three.example"
    val email_kacam = "info@vendor-one.example"
    val email_lingdu = "service@vendor-two.example"
    val email_Jzones = "service.vip@vendor-four.example"

    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.about_app))
        // Flags 0 ask only for basic info about this app's own package. The label is "V" plus
        // versionName, so "1.2.3" becomes "V1.2.3".
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        binding!!.tvVersion.text = "V${packageInfo.versionName}"
        // The flags are tested in order and the first true one wins. If none is true, tvEmail
        // keeps its text from the layout.
        if (CommonController.mIsKaCam) {
            binding!!.tvEmail.text = email_kacam
            // Only the mIsKaCam branch sets clSupportEmail visibility. The other branches leave it
            // as the layout defines it.
            if (CommonController.mIsHaveCustomer){
                binding!!.clSupportEmail.visibility = View.VISIBLE
            }else{
                binding!!.clSupportEmail.visibility = View.GONE
            }
        }else if (CommonController.mIsAzDome){
            binding!!.tvEmail.text = email_azdome
        }else if (CommonController.mIsOMBAR){
            binding!!.tvEmail.text = email_ombar
        }else if (CommonController.mIsOMBARCAM){
            binding!!.tvEmail.text = email_ombar
        }
    }

    override fun setListener() {
        super.setListener()
        binding!!.cl1.setOnClickListener {
            ARouter.getInstance().build("/app/agreement").navigation()
        }
        binding!!.cl2.setOnClickListener {
            ARouter.getInstance().build("/app/privacy").navigation()
        }
        binding!!.ivCopyEmail.setOnClickListener {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // This copies the label's current text rather than a field, so the copied value
            // follows whichever branch initView took.
            val clipData = ClipData.newPlainText("Label", binding!!.tvEmail.text)
            clipboard.setPrimaryClip(clipData)
            toastStr(this@AboutActivity, resources.getString(R.string.email_copy_success))
        }
    }
}
