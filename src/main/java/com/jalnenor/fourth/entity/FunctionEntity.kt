/*
 * Pairs a string key and integer id with integer name and icon values.
 */
package com.jalnenor.fourth.entity

data class FunctionEntity(
    val functionKey: String,
    val functionId: Int,
    val functionName: Int,
    val functionIcon: Int
)
