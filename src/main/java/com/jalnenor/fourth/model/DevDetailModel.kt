/*
 * A view model that declares no state or calls beyond BaseViewModel.
 */
package com.jalnenor.fourth.model

import com.jalnenor.common_base.viewmodel.BaseViewModel

class DevDetailModel : BaseViewModel()
