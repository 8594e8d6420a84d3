/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.jalnenor.fourth.model

import com.jalnenor.common_base.viewmodel.BaseViewModel

class RechargeModel : BaseViewModel() {



}
