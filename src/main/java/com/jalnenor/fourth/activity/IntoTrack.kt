/*
 * Opens the track list screen for the current device, which is serialized by Gson into the
 * "dev_info" string extra.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson

/**
 * 进入轨迹
 */
fun intoTrack(activity: DevHomePageActivity) {
  val context: Context = activity
  val bundle = Bundle().apply {
      // A null device is sent as the JSON text "null".
      putString("dev_info",Gson().toJson(activity.device))
  }
  val intent = Intent(context, TrackListActivity::class.java)
  intent.putExtras(bundle)
  if (context is Application) {
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
  }
  context.startActivity(intent)
}
