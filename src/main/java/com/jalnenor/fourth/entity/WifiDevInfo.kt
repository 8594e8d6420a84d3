/*
 * Wraps a single MonetEntity in the monet property and stores nothing else.
 */
package com.jalnenor.fourth.entity

data class WifiDevInfo(val monet: MonetEntity)
