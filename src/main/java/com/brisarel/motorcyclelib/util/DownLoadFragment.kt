/*
 * Shows a centered progress dialog with a circular bar and a "downloading (cur/total)" label,
 * which a download worker updates through showProgressBar. Tapping outside does not close it.
 * However the dialog is dismissed, it cancels the hosting AlbumAty's downloadUtil, so closing the
 * dialog stops the download.
 */
package com.brisarel.motorcyclelib.util

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup

import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.album.AlbumAty
import com.brisarel.motorcyclelib.databinding.FragmentDialogProgressbarBinding

class DownLoadFragment : BaseCenterDialog<FragmentDialogProgressbarBinding>() {


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogProgressbarBinding {
        return FragmentDialogProgressbarBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        // A maximum of 100 matches the percentage that callers pass as progress.
        binding.circleProgress.SetMax(100)

        //点击空白处不消失
    }


    @SuppressLint("SetTextI18n")
    fun showProgressBar(progress: Int, cur: Int, total: Int) {
       runCatching {
           // Posting to the label's view moves the update onto the UI thread, so a background
           // download thread may call this; runCatching covers only the posting itself, not the
           // posted block.
           binding.tvDownloadNum.post {

               binding.circleProgress.SetCurrent(progress)
               binding.tvDownloadNum.text = "${getString(R.string.downloading_file)}($cur/$total)"
           }
       }
    }

    interface DismissListener {
        fun onDismissListener()
    }

    var dismissListener: DismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {

        // The host activity must be AlbumAty, since the cast throws otherwise; a null downLoadUtil
        // is skipped by the safe call.
        val downLoadUtil = (activity as AlbumAty).downLoadUtil
        downLoadUtil?.cancel()
        super.onDismiss(dialog)
    }

}
