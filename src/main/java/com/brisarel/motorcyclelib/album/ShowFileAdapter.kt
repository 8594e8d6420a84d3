/*
 * Binds header sections to a date label and file sections to a grid cell. A file cell shows a
 * thumbnail from the host, the file time, a tag icon chosen from keywords in the file name, a
 * selection icon, and a download label. The download label is visible when a copy exists in any of
 * several fixed local folders, including an .mp4 name derived from .ts or .AVI sources. The
 * fragments drive the cells through the isSelect and isShowSelect flags.
 */
package com.brisarel.motorcyclelib.album

import com.brisarel.motorcyclelib.Constant
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.entity.File
import com.brisarel.motorcyclelib.util.GlideUtils

class ShowFileAdapter(data: MutableList<MySection>) :
    BaseSectionQuickAdapter<MySection, BaseViewHolder>(R.layout.item_header, R.layout.item_show_file, data) {
    init {
        // Taps on iv_select are reported as child clicks, separate from the item click listener
        // the fragments set.
        addChildClickViewIds(R.id.iv_select)
    }
    /**
     * Keys are tried in insertion order and the first one found in file.name wins; a name that
     * contains both "_i" and "_b" gets the "_i" icon.
     */
    val keywordsToResourceMap: Map<String, Int> = mapOf(
        "_f" to R.mipmap.ic_hifile_f,
        "_F" to R.mipmap.ic_hifile_f,
        "_i" to R.mipmap.ic_hifile_i,
        "_b" to R.mipmap.ic_hifile_r,
        "_A" to R.mipmap.ic_hifile_f,
        "_B" to R.mipmap.ic_hifile_r
    )

    /**
     * Used when no keyword matches: tag stays null and the map lookup on null returns nothing.
     */
    var defaultResource: Int = R.mipmap.ic_hifile_r

    override fun convertHeader(helper: BaseViewHolder, item: MySection) {
        // For header sections bean holds the date text, so it is cast to String.
        helper.setText(R.id.tv_main_header_date, item.bean as String)
    }

    override fun convert(holder: BaseViewHolder, myItem: MySection) {
        val file = myItem.bean as File
        // setGone hides iv_live_tag when isVideo is true, so the tag appears only on non-video
        // files.
        holder.setGone(R.id.iv_live_tag, file.isVideo)
        val showImg = holder.getView<ImageView>(R.id.iv_show_img)
        val getThumbUrl = "http://${Constant.BI_HOST}/app/getthumbnail?file=" + file.name
        GlideUtils.setImageCenterNo(context, getThumbUrl, showImg)
        val ivSelectDd = holder.getView<ImageView>(R.id.iv_select_dd)
        holder.setText(R.id.tv_live_time, file.createtimeHms)

        // Local copies to look for: the file name unchanged under the Photo, Movie and Ro folders.
        var dest = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + file.fileName
        var destTs = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + file.fileName
        var destTsReplace = ""
        var destTsReplaceFileRo = ""

        // The null check guards contains. A name such as "a.ts" also yields "a.mp4" under Movie
        // and Ro; the .AVI branch runs second, so it wins if both match.
        if (if(file.fileName != null) file.fileName.contains(".ts")  else false ){
            destTsReplace = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + file.fileName.replace(".ts", ".mp4")
            destTsReplaceFileRo = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + file.fileName.replace(".ts", ".mp4")

        }
        if (if(file.fileName != null) file.fileName.contains(".AVI")  else false  ){
            destTsReplace = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + file.fileName.replace(".AVI", ".mp4")
            destTsReplaceFileRo = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + file.fileName.replace(".AVI", ".mp4")

        }
        val destFileRo = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + file.fileName
        // isShowSelect, set by the fragments' reload methods, decides whether the selection icon
        // is visible at all.
        ivSelectDd.visibility = if(file.isShowSelect)  View.VISIBLE else View.GONE
        val  ivTagTag = holder.getView<ImageView>(R.id.iv_show_tag_tag)
        var tag:String? = null
        // 遍历map寻找符合条件的关键词
        for (keyword in keywordsToResourceMap.keys) {
            if (file.name.contains(keyword)) {
                tag = keyword
                break
            }
        }

        val resId = keywordsToResourceMap[tag] ?: defaultResource
        ivTagTag.setImageResource(resId)

        // radio4 marks a selected file and radio3 an unselected one.
        if (file.isSelect) {
            ivSelectDd.setImageResource(R.mipmap.radio4)
        } else {
            ivSelectDd.setImageResource(R.mipmap.radio3)
        }
        val tvDownStatus = holder.getView<TextView>(R.id.tv_down_status)
        // The five-path check is used only when an .mp4 name was built; otherwise only the three
        // unchanged names are tested.
        if( destTsReplace.isNotEmpty() && destTsReplace.length >1  ){
            tvDownStatus.visibility = if(isFileExit(java.io.File(dest), java.io.File(destTs), java.io.File(destFileRo), java.io.File(destTsReplace), java.io.File(destTsReplaceFileRo) )) View.VISIBLE else View.GONE

            }else{
            tvDownStatus.visibility = if(isFileExit(java.io.File(dest), java.io.File(destTs), java.io.File(destFileRo))) View.VISIBLE else View.GONE

        }
    }

    /**
     * Returns true if any of the files exists; || stops at the first existing file, so later paths
     * are not checked.
     */
    fun isFileExit( file1: java.io.File,  file2: java.io.File, file3: java.io.File): Boolean {
        return file1.exists() || file2.exists() || file3.exists();
    }
    fun isFileExit( file1: java.io.File,  file2: java.io.File, file3: java.io.File, file4: java.io.File, file5: java.io.File): Boolean {
        return file1.exists() || file2.exists() || file3.exists() || file4.exists() || file5.exists();
    }
}
