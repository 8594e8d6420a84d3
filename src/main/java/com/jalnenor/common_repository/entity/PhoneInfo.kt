package com.jalnenor.common_repository.entity

/**
 * The answer of the phone-number look-up (ApiService2.phoneAddress); nothing reads its fields yet.
 */
class PhoneInfo
