/*
 * Contract for building a PageHead, with or without a click listener.
 */
package cn.com.jalnenor.baselib

interface IPageHead {
    fun getPageHead(): PageHead

    fun getPageHead(listener: PageHead.OnPageHeadClickListener): PageHead
}
