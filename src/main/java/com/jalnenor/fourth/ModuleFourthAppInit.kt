/*
 * Initialises the module: it starts routing, registers the route table and the index store, then
 * picks the server base URL from a stored domain index.
 */
package com.jalnenor.fourth

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_repository.getLocalDefaultByPackage
import com.jalnenor.common_repository.setUrlByIndex

class ModuleFourthAppInit {

    fun onInitModule(application: Application): Boolean {
        ARouter.init(application)
        RouteTable.register()
        IndexInitializer.init(application)

        //修改域名源码
        val domainIndex =
            IndexSpUtil.decodeInt("domainIndex", getLocalDefaultByPackage())!!
        val packageName = application.packageName
        // domainIndex is the saved value, or the package default when none is saved; the !! above
        // throws if decodeInt returns null.
        setUrlByIndex(domainIndex, packageName)

        return true
    }

}
