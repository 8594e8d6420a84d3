package com.jalnenor.common_login.entity

/**
 * id falls back to -1 when omitted, and the parameters after it must then be named; mutating any
 * var changes equals and hashCode.
 */
data class User (
    var appId: String ,//应用id
    var account: String, //用户账号
    var password : String,//用户密码
    var headImage: String, //头像url
    var nickname: String, //用户昵称
    var birthday : String, //用户生日
    var receiptDate: String,  //购买日期
    var appleId : String,   //苹果登录返回的id
    var facebookId: String,	//facebook登录返回的id
    var lastLogin: String, //最后登录时间
    var createTime: String, //用户创建时间
    var updateTime: String, //用户信息更新时间
    var registrationId : String,//推送的id
    var id: Int = -1,
    var gender: Int,
    var enabled: Int,//用户是否可用
    var lingduRegion: String,
    var userTimezone: String
)
