package com.jalnenor.fourth.entity

/**
 * Pairs a fence `id` with an `opened` value of the same Int type as `FenceEntity.opened`.
 */
data class FenceSwitchBody(
    val id: Int,
    val opened: Int
)
