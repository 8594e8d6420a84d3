/*
 * Shows header and file sections in a three-column grid and handles taps according to whether the
 * hosting album activity is in edit mode. In edit mode a file tap flips its isSelect flag and
 * keeps selectList in step with it; otherwise a file tap opens a player activity, looked up by
 * class name, with the file's URL. The click listener is attached only if the adapter already
 * exists, so initView must run before setListener, and initExtra must run before any tap because
 * the listener reads albumAty. New data reaches the grid through setNewIns.
 */
package com.brisarel.motorcyclelib.album

import com.brisarel.motorcyclelib.Constant
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.privemex.utils.ToolUtil
import com.brisarel.motorcyclelib.base.BaseMVFragment
import com.brisarel.motorcyclelib.databinding.FragmentPhotoBinding
import com.brisarel.motorcyclelib.entity.File

/**
 * list is the initial data given to the adapter in initMainList; setNewIns replaces the adapter's
 * data without changing this property.
 */
class EmrFragment(var list: MutableList<MySection>) :
    BaseMVFragment<FragmentPhotoBinding>() {

    lateinit var albumAty: AlbumAty
    /**
     * Files picked in edit mode; the contains checks keep each file in this list at most once.
     */
    var selectList = mutableListOf<File>()
    var adapter: ShowFileAdapter? = null

    override fun initExtra() {
        albumAty = activity as AlbumAty
    }

    override fun initView() {
        // With no item animator, notifyItemChanged after a toggle redraws the cell without a
        // change animation.
        binding.photoRecyclerView.itemAnimator = null
        initMainList()
    }

    override fun setListener() {
        adapter?.setOnItemClickListener { adapter, view, position ->
            val mySection = adapter.getItem(position) as MySection
            if (albumAty.isEdit) {
                if (!mySection.isHeader) {
                    val file = mySection.bean as File
                    // Flip first, then mirror the new state into selectList; a file tapped twice
                    // ends unselected and out of the list.
                    file.isSelect = !file.isSelect
                    if (file.isSelect) {
                        if (!selectList.contains(file)) {
                            selectList.add(file)
                        }
                    } else {
                        if (selectList.contains(file)) {
                            selectList.remove(file)
                        }
                    }
                }
                // Redraws the tapped cell so the adapter picks up the new isSelect value for its
                // selection icon.
                adapter.notifyItemChanged(position)

            } else {
                    // If the player class cannot be found, the catch below prints the trace and
                    // the tap has no other effect.
                    try {
                        if (!mySection.isHeader) {
                            val file = mySection.bean as File
                            val intent = Intent()
                            intent.setClass(
                                albumAty,
                                Class.forName("cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity")
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("arg_key_device", 0)
                            // The browse URL is the host from Constant followed directly by
                            // file.name, with no slash added between them.
                            intent.putExtra("arg_key_file_browse_url", "http://${Constant.BI_HOST}" + file.name)
                            intent.putExtra("arg_key_file_browse_name", file.fileName)
                            intent.putExtra("arg_key_file_browse_file", "Ro")
                            startActivity(intent)
                        }
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
            }
        }
    }
    private fun initMainList() {
        adapter = ShowFileAdapter(list)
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
                    // The checks skip views with no adapter position (-1) and positions at or past
                    // the item count, so getItem is only asked for an index in range.
                    val spCount = state.itemCount
                    val sp = parent.getChildAdapterPosition(view)
                    if (sp == -1) return
                    if (spCount > 0 && sp < spCount) {
                        val mySection: MySection? = this@EmrFragment.adapter?.getItem(sp)
                        if (mySection != null) {
                            if (!mySection.isHeader) {
                                // File cells get 4dp on each side, which is 8dp between
                                // neighbours, plus 8dp below; headers get only the side insets.
                                outRect.bottom = ToolUtil.dp2px(activity, 8f)
                                outRect.right = ToolUtil.dp2px(activity, 4f)
                                outRect.left = ToolUtil.dp2px(activity, 4f)
                            } else {
                                outRect.right = ToolUtil.dp2px(activity, 4f)
                                outRect.left = ToolUtil.dp2px(activity, 4f)
                            }
                        }
                    }
                }
            })
            this.adapter = this@EmrFragment.adapter
        }

    }

    /**
     * Only swaps the adapter's data: no selection flags are reset here and selectList keeps its
     * contents.
     */
    fun setNewIns(list: MutableList<MySection>) {
        adapter?.setNewInstance(list)
    }
}
