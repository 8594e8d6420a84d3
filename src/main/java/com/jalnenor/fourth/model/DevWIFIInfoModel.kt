package com.jalnenor.fourth.model

import com.jalnenor.common_base.viewmodel.BaseViewModel

/*************************
 *描述:设备WIFI详情ViewModel
 *************************/
class DevWIFIInfoModel : BaseViewModel() {


}
