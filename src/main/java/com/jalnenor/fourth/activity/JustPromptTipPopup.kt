package com.jalnenor.fourth.activity

/**
 * No-op callback used by the tip popup in `justPrompt`.
 */
internal val justPromptTipPopupCallback: () -> Unit = {}
