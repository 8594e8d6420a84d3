/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package cn.com.jalnenor.module_user.model

import com.jalnenor.common_base.viewmodel.BaseViewModel

class CacheModel : BaseViewModel() {

}
