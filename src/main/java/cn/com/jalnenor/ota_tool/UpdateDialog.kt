package cn.com.jalnenor.ota_tool

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalnenor.baselib.base.BaseCenterDialog
import cn.com.jalnenor.ota_tool.bean.ShowBinInfo
import cn.com.jalnenor.ota_tool.databinding.LayoutUpdateDialogBinding
import cn.com.jalnenor.ota_tool.databinding.ListItem1Binding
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
                val item = ListItem1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ListItem1Binding.bind(holder.itemView).textTttttt.text = lines[position]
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
