package com.jalnenor.common_constant

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Registered in the manifest so that the system creates it before Application.onCreate; it only
 * keeps the application context for code that has no context of its own. It serves no data.
 */
class ContextProvider : ContentProvider() {

    companion object {
        lateinit var context: Context
    }

    override fun onCreate(): Boolean {
        ContextProvider.context = getContext()!!.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?): Int = 0
}
