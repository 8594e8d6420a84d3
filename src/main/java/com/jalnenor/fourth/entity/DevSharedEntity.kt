/*
 * Mutable share record linking an account, device, share id, alias.
 */
package com.jalnenor.fourth.entity

class DevSharedEntity(
    var account: String,
    var deviceId: Int,
    var id: Int,
    var shareAlias: String,
    var shareId: Int)
