package cn.com.jalnenor.module_user.entity

/**
 * Every field is mutable and non-null; equals, hashCode and toString cover all of them, password
 * included.
 */
data class User(
    var appId: String,//	用户ID
    var account: String,//	登录账号
    var password: String,//	用户密码
    var headImage: String,//	头像
    var nickname: String,//	昵称
    var birthday: String,// 出生日期
    var receiptDate: String,//	收货日期
    var appleId: String,//	appleID
    var facebookId: String,//	facebookId
    var lastLogin: String,//	最后一次登录时间
    var createTime: String,//	创建时间
    var updateTime: String,//	更新时间
    var registrationId: String//	推送ID
)
