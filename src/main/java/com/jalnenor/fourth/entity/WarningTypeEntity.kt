/*
 * Describes one warning type by its title and integer type, with isSelect false unless given.
 */
package com.jalnenor.fourth.entity

data class WarningTypeEntity(val title: String, val type: Int, val isSelect: Boolean = false)
