/*
 * A stateless function object that inflates ActivityBiSettingBinding from a given LayoutInflater,
 * usable wherever such an inflate function is expected.
 */
package com.brisarel.motorcyclelib.aty

import android.view.LayoutInflater
import com.brisarel.motorcyclelib.databinding.ActivityBiSettingBinding

internal object BiSettingBindingInflater : (LayoutInflater) -> ActivityBiSettingBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBiSettingBinding =
        ActivityBiSettingBinding.inflate(inflater)
}
