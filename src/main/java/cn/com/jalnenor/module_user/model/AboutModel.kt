/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package cn.com.jalnenor.module_user.model

import com.jalnenor.common_base.viewmodel.BaseViewModel

class AboutModel : BaseViewModel()
