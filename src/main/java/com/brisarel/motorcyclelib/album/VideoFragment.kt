/*
 * Shows album sections as a three-column grid of headers and files, and handles taps in one of two
 * modes picked by the host AlbumAty's isEdit flag. In edit mode a tap toggles a file's isSelect
 * and mirrors that change in selectList. Otherwise the file opens in a player activity loaded by
 * class name, with its address built from Constant.BI_HOST and the stored device SSID.
 * initMainList creates the adapter that the click handler and item decoration read, and both
 * setNewIns methods reset file flags before passing a new list to it.
 */
package com.brisarel.motorcyclelib.album

import com.brisarel.motorcyclelib.Constant
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.privemex.utils.SimpleConfig
import cn.com.privemex.utils.ToolUtil
import com.jalnenor.common_download.downdialog.DataFile
import com.brisarel.motorcyclelib.base.BaseMVFragment
import com.brisarel.motorcyclelib.databinding.FragmentPhotoBinding
import com.brisarel.motorcyclelib.entity.File
import com.brisarel.motorcyclelib.util.GlideUtils

class VideoFragment(
    var list: MutableList<MySection>
) : BaseMVFragment<FragmentPhotoBinding>() {
    /**
     * Created in initMainList. The click setup, the decoration and both setNewIns methods reach it
     * through ?., so they skip the adapter call while it is still null.
     */
    var adapter: ShowFileAdapter? = null
    /**
     * Set in initExtra by casting the host activity, so hosting this fragment in any other
     * activity throws there. Its isEdit flag is read on every tap.
     */
    lateinit var albumAty: AlbumAty
    /**
     * Holds the files picked in edit mode, in tap order. The contains checks keep each file in it
     * at most once.
     */
    var selectList: MutableList<File> = arrayListOf()

    override fun initExtra() {
        this.albumAty = activity as AlbumAty
    }

    override fun initView() {
        // With no item animator, the notifyItemChanged after each toggle redraws the cell without
        // an animation.
        binding.photoRecyclerView.setItemAnimator(null)
        initMainList()
    }

    override fun setListener() {
        // The listener is attached only if the adapter already exists. In edit mode a tap on a
        // header still refreshes its cell, but a header never opens the player.
        this.adapter?.setOnItemClickListener { adapter, view, position ->
            val section = adapter.getItem(position) as MySection
            if (albumAty.isEdit) {
                if (!section.isHeader) {
                    val fileBean = section.getBean() as File
                    // Example: a first tap sets isSelect true and appends the file, and a second
                    // tap sets it false and removes the file. pos keeps the grid position of the
                    // latest tap.
                    fileBean.isSelect = !fileBean.isSelect
                    fileBean.pos = position
                    if (fileBean.isSelect) {
                        if (!selectList.contains(fileBean)) {
                            selectList.add(fileBean)
                        }
                    } else {
                        if (selectList.contains(fileBean)) {
                            selectList.remove(fileBean)
                        }
                    }
                }
                adapter.notifyItemChanged(position)
            } else {
                try {
                    if (!section.isHeader) {
                        val value = section.getBean() as File
                        // 初始化播放视频
                        val intent = Intent()
                        // The class is resolved by name at runtime. If it is absent, the catch
                        // below only prints the stack trace and nothing is started.
                        intent.setClass(albumAty, Class.forName("cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity"))
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // A missing entry falls back to the default given here, which holds no
                        // VR10, so that device takes the http path.
                        val type = SimpleConfig.getParam(context, "device_ssid", "").toString()
                        // VR10 devices: download the video cover first
                        if (type.contains("VR10")) {
                            val list = ArrayList<DataFile>()
                            list.add(DataFile(value.fileName, "http://${Constant.BI_HOST}/" + value.name, "http://${Constant.BI_HOST}/" + value.GPSPATH))
                            GlideUtils.downloadCover(context, list)
                        }
                        intent.putExtra("arg_key_device", 0)
                        intent.putExtra(
                            "arg_key_file_browse_url",
                            "http://${Constant.BI_HOST}" + value.name
                        )
                        intent.putExtra(
                            "arg_key_file_browse_local_file",
                            "http://${Constant.BI_HOST}" + value.name
                        )
                        intent.putExtra("arg_key_file_browse_name", value.fileName)
                        intent.putExtra("arg_key_file_browse_file", "Movie")
                        // These keys are written again, so for a VR10 SSID the rtsp addresses
                        // replace the http ones set above. Other devices keep http.
                        if (type.contains("VR10")) {
                            intent.putExtra(
                                "arg_key_file_browse_url",
                                "rtsp://${Constant.BI_HOST}/" + value.name
                            )
                            intent.putExtra(
                                "arg_key_file_browse_local_file",
                                "rtsp://${Constant.BI_HOST}/" + value.name
                            )
                        }
                        startActivity(intent)
                    }
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initMainList() {
        adapter = ShowFileAdapter(this.list)
        binding.photoRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val count = state.itemCount
                    val childLayoutPosition = parent.getChildAdapterPosition(view)
                    // A view that has no adapter position gets no offsets.
                    if (childLayoutPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    if (count > 0 && childLayoutPosition < count) {
                        // Qualified so it reads the fragment's ShowFileAdapter rather than the
                        // RecyclerView adapter property in scope inside apply.
                        val section = this@VideoFragment.adapter?.getItem(childLayoutPosition)
                        if (section != null) {
                            // Headers get 4 on the left and right only. Files also get 8 below,
                            // which spaces the rows apart.
                            if (section.isHeader) {
                                outRect.right = ToolUtil.dp2px(activity, 4.0f)
                                outRect.left = ToolUtil.dp2px(activity, 4.0f)
                            } else {
                                outRect.bottom = ToolUtil.dp2px(activity, 8.0f)
                                outRect.right = ToolUtil.dp2px(activity, 4.0f)
                                outRect.left = ToolUtil.dp2px(activity, 4.0f)
                            }
                        }
                    }
                }
            })
            // Here the unqualified adapter is the RecyclerView's property. It receives the
            // fragment's adapter after the decoration is added.
            adapter = this@VideoFragment.adapter
        }
    }

    /**
     * Clears every file's isSelect and sets isShowSelect true before swapping the list in. A null
     * list skips the loop and is still passed to the adapter.
     */
    fun setNewIns(list: MutableList<MySection>?) {
        list?.forEach {
            if (!it.isHeader) {
                val fileBean = it.getBean() as File
                fileBean.isSelect = false
                fileBean.isShowSelect = true
            }
        }
        adapter?.setNewInstance(list)
    }

    /**
     * Differs from setNewIns only in setting isShowSelect false.
     */
    fun setNewInsAfterDelete(list: MutableList<MySection>?) {
        list?.forEach {
            if (!it.isHeader) {
                val fileBean = it.getBean() as File
                fileBean.isSelect = false
                fileBean.isShowSelect = false
            }
        }
        adapter?.setNewInstance(list)
    }
}
