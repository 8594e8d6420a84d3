/*
 * Holds one mutable shareUrl; as a plain class, equality compares instances, not contents.
 */
package com.jalnenor.fourth.entity

class QrCodeEntity (
    var shareUrl:String
)
