/*
 * Holds the global Application; instance is lateinit and must be set before network setup reads
 * it.
 */
package com.jalnenor.common_repository

import android.app.Application

/**
 * 全局 Application 的持有者
 */
abstract class RepositoryApp {
    companion object {
        lateinit var instance: Application
    }
}
