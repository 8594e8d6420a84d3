package com.jalnenor.fourth.entity

/**
 * Every field is a String, including the times and flow amounts, so callers must parse them before
 * comparing or doing arithmetic.
 */
data class FlowInfoEntity(
    val comboName: String,
    val iccid: String,
    val serviceBeginTime: String,
    val serviceEndTime: String,
    val simTotalFlow: String,
    val simUsableFlow: String,
    val simUsedFlow: String,
    val status: String
)
