/*
 * Defines string key constants for the mall switch, address, and selected and unselected icons.
 */
package cn.com.jalnenor

object AppConfig {

    //是否打开微商城
    const val IS_OPEN_MALL = "is_open_mall"
    //微商城地址
    const val MALL_URL = "mall_url"
    //微商城未选中图标
    const val MALL_NO_SELECT_ICON = "mall_no_select_icon"
    //微商城选中图标
    const val MALL_SELECT_ICON = "mall_select_icon"
}
