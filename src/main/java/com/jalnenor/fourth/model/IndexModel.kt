/*
 * Declares no members; all it offers comes from BaseViewModel.
 */
package com.jalnenor.fourth.model

import com.jalnenor.common_base.viewmodel.BaseViewModel

class IndexModel : BaseViewModel()
