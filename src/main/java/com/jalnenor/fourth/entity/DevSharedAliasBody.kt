/*
 * Body assigning a share alias to one device share record.
 */
package com.jalnenor.fourth.entity

data class DevSharedAliasBody(
    val deviceId: Int,
    val shareAlias: String,
    val shareId: Int,
)
