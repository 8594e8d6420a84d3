/*
 * Holds one process-wide Application in a companion lateinit field. Reading it before it is
 * assigned throws.
 */
package com.jalnenor.commen_tools

import android.app.Application

abstract class ToolsApp {

    companion object{
        lateinit var instance:Application
    }
}
