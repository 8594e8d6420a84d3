/*
 * Holds compile-time base addresses for production and test servers, numbered regional API
 * servers, and two recharge page prefixes.
 */
package com.jalnenor.common_repository.api

class Config {

    companion object{
        /**
         * Production and test pairs exist for the API, community and storage hosts; the community
         * test host reuses the test API host on another port.
         */
        const val BASE_URL = "http://api.vendor.example:8801"
        const val BASE_URL_TEST = "http://test.vendor.example:8801"
        const val BASE_URL_COMMUNITY = "http://community-app.service.example:8901"
        const val BASE_URL_S3 = "https://community-storage.example"
        const val BASE_URL_COMMUNITY_TEST = "http://test.vendor.example:8901"
        const val BASE_URL_S3_TEST = "https://community-storage-test.example"

        /**
         * Numbered regional API servers share one port; BASE_URL_3 and BASE_URL_8 hold the same
         * value.
         */
        const val BASE_URL_1 = "http://api-ap.service.example:8801"
        const val BASE_URL_2 = "http://api-me.service.example:8801"
        const val BASE_URL_3 = "http://api-ap-south.service.example:8801"
        const val BASE_URL_4 = "http://api-eu.service.example:8801"
        const val BASE_URL_5 = "http://api-af.service.example:8801"
        const val BASE_URL_6 = "http://api-sa.service.example:8801"
        const val BASE_URL_7 = "http://api-us.service.example:8801"
        const val BASE_URL_8 = "http://api-ap-south.service.example:8801"

        /**
         * Both recharge prefixes end in an iccid query key, so callers append the iccid value
         * directly after the constant.
         */
        const val YI_CA_RECHARGE_URL = "https://wechat.e-car.cn/platformsSafety/wx/renewH5/index.html?iccid="
        const val YI_CA_RECHARGE_URL_OVERSEA = "https://cmp.e-car.cn/#/device?iccid="
    }
}
