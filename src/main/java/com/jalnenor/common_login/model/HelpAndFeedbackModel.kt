/*
 * Declares no members of its own, adding nothing to BaseViewModel.
 */
package com.jalnenor.common_login.model

import com.jalnenor.common_base.viewmodel.BaseViewModel

class HelpAndFeedbackModel : BaseViewModel()
