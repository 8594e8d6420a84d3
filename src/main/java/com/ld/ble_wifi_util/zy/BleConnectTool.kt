package com.ld.ble_wifi_util.zy

/**
 * Service plus its notify and write characteristics. The three share one base UUID and differ only
 * in the first group.
 */
const val uuid_service = "15f1e600-a277-43fc-a484-dd39ef8a9100"
const val uuid_notify = "15f1e601-a277-43fc-a484-dd39ef8a9100"
const val uuid_write = "15f1e602-a277-43fc-a484-dd39ef8a9100"
