/*
 * Sets up the OTA update screen: it inflates its view binding and puts the app-update title into
 * the page header that BaseActivity supplies.
 */
package cn.com.jalnenor.ota_tool.update

import android.view.LayoutInflater
import cn.com.jalnenor.baselib.base.BaseActivity
import cn.com.jalnenor.ota_tool.OtaModel
import cn.com.jalnenor.ota_tool.R
import cn.com.jalnenor.ota_tool.databinding.ActivityUpdateBinding

class UpdateAty : BaseActivity<ActivityUpdateBinding, OtaModel>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityUpdateBinding {
        return ActivityUpdateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The title comes from string resources, so it follows the device locale.
        getPageHead().setTitleText(resources.getString(R.string.app_update_ota))
    }

    override fun initExtra() {

    }

    override fun setListener() {

    }


}
