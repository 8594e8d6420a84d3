/*
 * Bottom popup that lists three warning types in a RecyclerView, each a label paired with a type
 * code (2, 3 or 11). Tapping an entry passes the adapter's currType to selectType, stores its type
 * in defaultType and dismisses, while cancel only dismisses. Each content init preselects the row
 * that matches defaultType.
 */
package com.jalnenor.fourth.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.WarningTypeAdapter
import com.jalnenor.fourth.entity.WarningTypeEntity

class SelectWarningPopupView(
    context: Context,
    var defaultType:Int = 3,
    val selectType:(WarningTypeEntity) -> Unit
) : BottomPopupView(context) {
    /**
     * Built only on the first initPopupContent, so later inits reuse it with its first list and
     * callback.
     */
    var adapter:WarningTypeAdapter ?= null
    override fun getImplLayoutId(): Int = R.layout.dialog_fence_warning_type

    override fun initPopupContent() {
        super.initPopupContent()
        val warningTypeRv = findViewById<RecyclerView>(R.id.warning_type_rv)
        val cancelBtn = findViewById<TextView>(R.id.cancel_btn)
        cancelBtn.setOnClickListener {
            dismiss()
        }
        warningTypeRv.layoutManager = LinearLayoutManager(context)
        val list = mutableListOf<WarningTypeEntity>()
        list.add(WarningTypeEntity(context.getString(R.string.entry_fence_warning),2))
        list.add(WarningTypeEntity(context.getString(R.string.exit_fence_warning),3))
        list.add(WarningTypeEntity(context.getString(R.string.entry_and_exit_fence_warning),11))
        if (adapter == null){
            adapter = WarningTypeAdapter(list) {
                selectType((warningTypeRv.adapter as WarningTypeAdapter).currType)
                defaultType = (warningTypeRv.adapter as WarningTypeAdapter).currType.type
                dismiss()
            }
        }
        warningTypeRv.adapter = adapter
        // Maps a type code to its row index; for example, the default 3 selects row 1. Any other
        // code leaves the selection unchanged.
        when(defaultType){
            2 -> adapter?.setSelectPosition(0)
            3 -> adapter?.setSelectPosition(1)
            11 -> adapter?.setSelectPosition(2)
        }
    }

}
