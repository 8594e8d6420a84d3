package com.jalnenor.fourth.entity

/**
 * Pairs a warning `id` with a `read` value of the same Int type as `FenceWarningEntity.read`.
 */
data class FenceWarningReadBody(
    val id: Int,
    val read: Int
)
