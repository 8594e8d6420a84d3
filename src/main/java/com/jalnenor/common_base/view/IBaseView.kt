/*
 * Declares setup hooks a view implements for parameters, views, listeners, data and observers,
 * plus a network connectivity callback; initView may throw package-lookup or I/O exceptions.
 */
package com.jalnenor.common_base.view

import android.content.pm.PackageManager
import java.io.IOException

interface IBaseView  {
    /**
    * 初始化参数，（类似于传递过来的数据的接受）
    */
    fun initParam()
    /**
     * 初始化控件，（findViewById...）
     */
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun initView()
    /**
     * 初始化监听
     */
    fun setListener()
    /**
     * 初始化数据
     */
    fun initData()
    /**
     * 初始化view的各种事件。
     */
    fun initViewObservable()

    /**
     * 网络监听改变
     */
    fun netWorkChange(isConnected : Boolean)

}
