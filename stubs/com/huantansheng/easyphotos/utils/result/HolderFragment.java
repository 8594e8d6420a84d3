// Stand-in for EasyPhotos' HolderFragment: a view-less fragment that starts the picker and receives its result.
package com.huantansheng.easyphotos.utils.result;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@SuppressWarnings("deprecation")
public class HolderFragment extends Fragment {
    private static final String TAG = "easyphotos_holder";
    private static final int REQUEST_PICK = 0x1234;
    private Intent mPickIntent;
    private Consumer<List<Uri>> mOnPicked;

    /** Starts pickIntent for activity; onPicked gets the chosen uris, or null when the user cancels. */
    public static void pick(FragmentActivity activity, Intent pickIntent, Consumer<List<Uri>> onPicked) {
        FragmentManager manager = activity.getSupportFragmentManager();
        HolderFragment old = (HolderFragment) manager.findFragmentByTag(TAG);
        if (old != null) manager.beginTransaction().remove(old).commitNow();
        HolderFragment fragment = new HolderFragment();
        fragment.mPickIntent = pickIntent;
        fragment.mOnPicked = onPicked;
        manager.beginTransaction().add(fragment, TAG).commitNow();
        fragment.startActivityForResult(pickIntent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || mOnPicked == null) return;
        List<Uri> uris = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        Consumer<List<Uri>> onPicked = mOnPicked;
        mOnPicked = null;
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        onPicked.accept(uris);
    }
}
