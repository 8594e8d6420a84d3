/*
 * Returns a fresh ULID string on each call, used for request IDs.
 */
package com.jalnenor.common_repository

import com.github.f4b6a3.ulid.UlidCreator

object UlidGenerator {
    // 生成 ULID 的函数
    fun generateUlid(): String {
        return UlidCreator.getUlid().toString()
    }
}
