/*
 * Supplies a PageHeadx title bar; each overload matches one PageHeadx constructor and the
 * listeners it wires.
 */
package com.jalnenor.common_base.title

interface IPageHeadx {
    fun getPageHead() : PageHeadx
    fun getPageHead(pageHeadClickListener: PageHeadx.OnPageHeadClickListener) : PageHeadx
    fun getPageHead(pageHeadIconClickListener: PageHeadx.OnRightIconClickListener,pageHeadSecIconClickListener: PageHeadx.OnRightSecIconClickListener) : PageHeadx
}
