/*
 * Shows photo sections in a three-column grid and reacts to taps according to whether the album
 * activity is in edit mode. In edit mode a file tap flips isSelect, records the tapped position in
 * file.pos and updates selectList; otherwise a file tap opens ShowImgAty with the image URL.
 * setNewIns and setNewInsAfterDelete both clear every file's isSelect before reloading, and differ
 * only in whether the adapter shows the selection icon. The listener needs albumAty from initExtra
 * and is attached only if initView has already built the adapter.
 */
package com.brisarel.motorcyclelib.album

import com.brisarel.motorcyclelib.Constant
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.privemex.utils.SimpleConfig
import cn.com.privemex.utils.ToolUtil
import com.brisarel.motorcyclelib.aty.ShowImgAty
import com.brisarel.motorcyclelib.base.BaseMVFragment
import com.brisarel.motorcyclelib.databinding.FragmentPhotoBinding
import com.brisarel.motorcyclelib.entity.File

class PhotoFragment(var list: MutableList<MySection>) : BaseMVFragment<FragmentPhotoBinding>() {

	    /**
	     * Set in initExtra by casting the host activity, so this fragment has to be hosted by
	     * AlbumAty.
	     */
	    lateinit var albumAty: AlbumAty
	    var selectList = mutableListOf<File>()
	    var adapter: ShowFileAdapter? = null
	
	    override fun initExtra() {
	        albumAty = activity as AlbumAty
	    }
	
	    override fun initView() {
	        (binding.photoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
	        initMainList()
	    }
	
	    override fun setListener() {
	        adapter?.setOnItemClickListener { adapter, view, position ->
	            val mySection = adapter.getItem(position) as MySection
	            if (albumAty.isEdit) {
	                if (!mySection.isHeader) {
	                    val file = mySection.bean as File
	                    file.isSelect = !file.isSelect
	                    // pos is written only here, so it holds the adapter position at which the
	                    // file was last toggled.
	                    file.pos = position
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
	                // Redraws the tapped cell so its selection icon follows isSelect.
	                adapter.notifyItemChanged(position)

	            } else {
	                // When the fragment has no activity, nothing is started.
	                activity?.let {
	                    val activityContext: Context = it
	                    val bundle = Bundle()
	                    if (!mySection.isHeader) {
	                        val file = mySection.bean as File
	                        // The default URL joins the host directly to file.name; when the saved
	                        // device_ssid contains VR10, a slash is placed between them.
	                        var imgUrl = "http://${Constant.BI_HOST}" + file.name
	                        //If you use the VR10 device, then change the url
	                        if (SimpleConfig.getParam(context, "device_ssid", "").toString().contains("VR10")) {
	                            imgUrl = "http://${Constant.BI_HOST}/" + file.name 
	                        }
	                        // A header tap puts no img_url into the bundle, so the viewer is
	                        // started with an empty bundle.
	                        bundle.putString("img_url", imgUrl)
	                    }
	                    val intent = Intent(activityContext, ShowImgAty::class.java)
	                    intent.putExtras(bundle)
	                    if (activityContext is Application) {
	                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
	                    }
	                    activityContext.startActivity(intent)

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
	                    // The checks skip views with no adapter position (-1) and positions past
	                    // the item count before getItem is called.
	                    val spCount = state.itemCount
	                    val sp = parent.getChildAdapterPosition(view)
	                    if (sp == -1) return
	                    if (spCount > 0 && sp < spCount) {
	                        val mySection: MySection? = this@PhotoFragment.adapter?.getItem(sp)
	                        if (mySection != null) {
	                            if (!mySection.isHeader) {
	                                // File cells get 4dp side insets and 8dp below; headers get
	                                // only the side insets.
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
	            this.adapter = this@PhotoFragment.adapter
	        }
	
	    }
	
	    /**
	     * Every file is deselected and flagged to show its selection icon; headers are skipped,
	     * and a null list is passed on to setNewInstance unchanged. selectList is not cleared.
	     */
	    fun setNewIns(list:MutableList<MySection>?){
	        list?.let {
	            for (s in it){
	                if (!s.isHeader){
	                    val file = s.bean as File
	                    file.isSelect = false
	                    file.isShowSelect = true
	                }
	            }
	        }
	        adapter?.setNewInstance(list)
	    }
	
	    /**
	     * Same reset as setNewIns, but isShowSelect is set to false so the adapter hides the
	     * selection icon on every cell.
	     */
	    fun setNewInsAfterDelete(list:MutableList<MySection>?){
	        list?.let {
	            for (s in it){
	                if (!s.isHeader){
	                    val file = s.bean as File
	                    file.isSelect = false
	                    file.isShowSelect = false
	                }
	            }
	        }
	        adapter?.setNewInstance(list)
	
	    }
	
	}
