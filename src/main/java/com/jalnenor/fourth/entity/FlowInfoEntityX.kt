/*
 * Holds a SIM card's data plan: its identifier, service period, total, usable and used traffic,
 * and optional per-package details. Traffic figures and dates are strings, so callers must parse
 * them before any arithmetic.
 */
package com.jalnenor.fourth.entity

/**
 * status, flowRechargeUrl, simManufacturer and supportEmail are var and can change after
 * construction; deviceType and flowList may be null.
 */
data class FlowInfoEntityX(
    val deviceType: Int?,
    val comboName: String,
    val flowList: List<FlowDetail>?,
    val iccid: String,
    val serviceBeginTime: String,
    val serviceEndTime: String,
    val simTotalFlow: String,
    val simUsableFlow: String,
    val simUsedFlow: String,
    var status: String,
    var flowRechargeUrl: String,
    var simManufacturer: String,
    var supportEmail: String
) {
    data class FlowDetail(
        val combo: String,
        val comboName: String,
        val createDate: String,
        val expireDate: String,
        val residualFlow: String,
        val totalFlow: String
    )
}
