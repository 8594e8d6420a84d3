/*
 * An activity that only inflates ActivityNewLiveBinding through the base class. Its initExtra,
 * initView and setListener hooks are all empty.
 */
package com.brisarel.motorcyclelib.aty

import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.databinding.ActivityNewLiveBinding

class NewLiveAty : BaseMVActivity<ActivityNewLiveBinding>(ActivityNewLiveBinding::inflate) {

    override fun initExtra() {

    }

    override fun initView() { }

    override fun setListener() {

    }

}
