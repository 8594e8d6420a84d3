/*
 * Declares no members of its own, adding nothing to BaseViewModel.
 */
package cn.com.jalnenor.module_user.model

import com.jalnenor.common_base.viewmodel.BaseViewModel

class UserModel : BaseViewModel()
