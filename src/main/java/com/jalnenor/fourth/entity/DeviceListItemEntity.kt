package com.jalnenor.fourth.entity

// Remaining constructor parameters keep their defaults
val emptyDeviceListItemEntity =
    DeviceListItemEntity(
        0,
        "",
        "",
        "",
        0,
        "",
        "",
        "",
        0,
        "",
        "",
        0,
        "",
        "",
        "",
        "",
        false,
        0,
        "",
        "",
        0,
        "",
        "",
        0,
        0,
        0,
        "ecar"
    )
