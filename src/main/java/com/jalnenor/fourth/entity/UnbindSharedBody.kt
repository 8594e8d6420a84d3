/*
 * Holds one integer id, sent as the body when unbinding a shared entry.
 */
package com.jalnenor.fourth.entity

data class UnbindSharedBody(
    val id: Int
)
