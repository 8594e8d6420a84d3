/*
 * Declares a view model that adds nothing to what BaseViewModel provides.
 */
package com.jalnenor.fourth.model

import com.jalnenor.common_base.viewmodel.BaseViewModel

class DevManageModel : BaseViewModel()
