/*
 * Shows the combined size of the app's internal and external cache directories and empties them
 * after the user confirms. initView shows a size string from getCacheSize, which sums
 * getFolderSize over both directories. Tapping clCache opens a TipPopup. Its callback runs
 * clearCache and then recomputes the label. deleteFiles and getFolderSize walk the same two roots
 * in the same way, so the refreshed label reflects whatever remains after clearing.
 */
package cn.com.jalnenor.module_user.activity

import android.content.Context
import cn.com.jalnenor.module_user.R
import cn.com.jalnenor.module_user.databinding.ActivityCacheBinding
import cn.com.jalnenor.module_user.model.CacheModel
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopup
import java.io.File

class CacheActivity : BaseMVActivity<ActivityCacheBinding, CacheModel>() {
    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.app_cache_manage))
        val cacheSize = getCacheSize(this)
        println("cache size: $cacheSize")
        binding!!.tvCacheSize.text = cacheSize
    }

    override fun setListener() {
        super.setListener()
        binding!!.clCache.setOnClickListener {
            val popup = TipPopup(
                this,
                getString(R.string.dialog_title), getString(R.string.app_cache_manage_tip3)
            ) {
                // 确认后清理缓存并刷新显示的大小
                clearCache(this)
                // This runs after clearCache in the same callback, so the size is measured once
                // deletion has finished.
                binding!!.tvCacheSize.text = getCacheSize(this)
            }
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(popup)
                .show()

        }
    }

    /**
     * Returns a whole-unit string built by integer division, which truncates. 1536 bytes gives
     * "1KB", 3,000,000 bytes gives "2MB" (2.86 truncated), and 0 gives "0B".
     */
    fun getCacheSize(context: Context): String {
        var size: Long = 0

        // 获取内部缓存目录
        val internalCacheDir = context.cacheDir
        size += getFolderSize(internalCacheDir)

        // 获取外部缓存目录
        val externalCacheDir: File? = context.externalCacheDir
        // externalCacheDir is null when external storage is unavailable. In that case only the
        // internal cache is counted.
        if (externalCacheDir != null) {
            size += getFolderSize(externalCacheDir)
        }

        // 将字节转换为易读的格式
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> "${size / 1024}KB"
            else -> "${size / (1024 * 1024)}MB"
        }
    }

    // 递归计算文件夹大小
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        // A directory contributes only the summed sizes of its children, found recursively. If
        // listFiles returns null, for example on an I/O error, that subtree counts as 0.
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    size += getFolderSize(f)
                }
            }
        } else {
            // For a regular file, length() adds its byte count. It returns 0 if the file no longer
            // exists.
            size += file.length()
        }
        return size
    }

    // 清理缓存
    fun clearCache(context: Context) {
        // 清理内部缓存
        val internalCacheDir = context.cacheDir
        deleteFiles(internalCacheDir)

        // 清理外部缓存
        val externalCacheDir: File? = context.externalCacheDir
        // This uses the same null guard as getCacheSize, so clearing and measuring cover the same
        // directories.
        if (externalCacheDir != null) {
            deleteFiles(externalCacheDir)
        }
    }

    // 递归删除文件或文件夹
    private fun deleteFiles(file: File) {
        // This walks the tree exactly as getFolderSize does. A null listFiles result skips that
        // subtree, and delete() is called on each non-directory entry.
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    deleteFiles(f)
                }
            }
        } else {
            file.delete()
        }
    }
}
