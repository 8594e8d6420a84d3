package cn.com.jalnenor.ota_tool

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalnenor.baselib.base.BaseCenterDialog
import cn.com.jalnenor.ota_tool.bean.ShowBinInfo
import cn.com.jalnenor.ota_tool.databinding.LayoutUpdateDialogBinding
import cn.com.jalnenor.ota_tool.update.UpdateAty2

/**
 * Tells that a newer firmware is out: the cam's version, the new version and its notes (one line
 * per "#"-separated part of content). Update opens UpdateAty2, which reads the cached
 * "current_info"/"update_info"; cancel only closes.
 */
class UpdateDialog(private val info: ShowBinInfo) : BaseCenterDialog<LayoutUpdateDialogBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutUpdateDialogBinding {
        return LayoutUpdateDialogBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.tvMainVersionName333dd.text = info.updateInfoItem.ver
        binding.tvUpdateVersionSdfsf1.text = info.versionInfoBean.string
        binding.tvUpdateVersionSdfsf2.text = info.updateInfoItem.ver
        binding.tvMainPushTips.text = getString(R.string.fw_size) + info.updateInfoItem.size
        val lines = info.updateInfoItem.content.split("#").filter { it.isNotBlank() }
        binding.updateKnowRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.updateKnowRecyclerview.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // list_item_1 is the Bi settings' option row (PopListDialog, with its tick), so a
                // line here is a plain text view.
                return object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = lines[position]
            }

            override fun getItemCount() = lines.size
        }
        binding.iKnowTvUpdate.setOnClickListener {
            startActivity(Intent(requireContext(), UpdateAty2::class.java))
            dismiss()
        }
        binding.iKnowTvUpdateCancel.setOnClickListener {
            dismiss()
        }
    }
}
