/*
 * Hosts the index screen with its layout binding and view model, hides the base title bar, and
 * leaves view setup to the base class.
 */
package com.jalnenor.fourth.activity

import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.fourth.databinding.ActivityIndexBinding
import com.jalnenor.fourth.model.IndexModel

class IndexActivity : BaseMVActivity<ActivityIndexBinding, IndexModel>(){

    override fun initView() {
        super.initView()

    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

}
