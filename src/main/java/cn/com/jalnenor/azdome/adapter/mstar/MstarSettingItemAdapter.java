/*
 * Shows the options of one camera menu as a RecyclerView list with single selection. Each row
 * pairs a selection indicator with a localized label, and tapping an unselected row makes it the
 * only selected item. The adapter holds the menu's own item list and sets selection flags directly
 * on those MstarMenuItem objects, so whoever owns the menu sees the new state in the same objects.
 * onBindViewHolder fills a row and uses translate to turn the device's raw option id into a string
 * resource. The click path updates the flags, redraws every row and then tells the registered
 * OnItemClickListener which position was chosen.
 */
package cn.com.jalnenor.azdome.adapter.mstar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenu;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenuItem;

import java.util.List;

public class MstarSettingItemAdapter extends RecyclerView.Adapter<MstarSettingItemAdapter.MstarItemViewHolder> {
    /**
     * This is the menu's own list, not a copy, so selection flags set here are visible through the
     * menu. It may be null, and then the adapter shows no rows.
     */
    private List<MstarMenuItem> mMenuItemList;
    /**
     * Kept for its id, which decides whether rows show a selection indicator.
     */
    private MstarMenu mMenu;
    /**
     * Used only to read string resources in translate.
     */
    private Activity mActivity;

    /**
     * The menu must be non-null because its item list is read here; a null item list is allowed
     * and yields zero rows.
     */
    public MstarSettingItemAdapter(Activity activity, MstarMenu menu) {
        this.mMenuItemList = menu.getItemList();
        this.mActivity = activity;
        this.mMenu = menu;
    }

    @NonNull
    @Override
    public MstarItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached, so RecyclerView can add it itself
        // and still apply the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false);
        return new MstarItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MstarItemViewHolder holder, int position) {
        MstarMenuItem menuItem = mMenuItemList.get(position);
        // Rows of the menu with id SpeechCmd hide the indicator with INVISIBLE, which keeps its
        // space so labels stay aligned. Every other menu shows the indicator and mirrors the
        // item's selected flag.
        if ("SpeechCmd".equals(mMenu.getId())) {
            holder.selectedImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.selectedImageView.setVisibility(View.VISIBLE);
            holder.selectedImageView.setSelected(menuItem.isSelected());
        }

        // A null id gives an empty label, and an id that translate does not know is shown exactly
        // as the device sent it.
        holder.itemTextView.setText(translate(menuItem.getId()));

        // The lambda captures the item and the position from this bind. notifyDataSetChanged below
        // rebinds every row, which installs fresh listeners with current positions.
        holder.relativeLayout.setOnClickListener(v -> {
            // A tap on the row that is already selected does nothing and the listener is not
            // called, so callers receive only real changes.
            if (menuItem.isSelected()) {
                return;
            }

            // Clearing every flag first keeps exactly one item selected. With three items where
            // index 0 is selected, tapping index 2 leaves only index 2 selected.
            for (MstarMenuItem item : mMenuItemList) {
                item.setSelected(false);
            }
            menuItem.setSelected(true);
            // A full refresh is needed because both the old and the new selected rows change
            // appearance.
            notifyDataSetChanged();

            // The listener is optional. It is called after the local selection has changed, so it
            // can read the new state from the menu items.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mMenuItemList == null) {
            return 0;
        } else {
            return mMenuItemList.size();
        }
    }

    /**
     * Holds the three views of item_dynamic, looked up once per inflated row so that binding does
     * not search the view tree again.
     */
    public static class MstarItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView selectedImageView;
        private TextView itemTextView;
        private RelativeLayout relativeLayout;

        MstarItemViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedImageView = itemView.findViewById(R.id.iv_selected);
            itemTextView = itemView.findViewById(R.id.tv_item);
            relativeLayout = itemView.findViewById(R.id.rl_item);
        }
    }

    /**
     * Maps an option id reported by the camera to a localized label. Matching is exact and
     * case-sensitive, which is why several spellings share one case: "12H" and "12 h" both give
     * settings_hour_12, and "LEVEL2", "mid" and "Middle" all give settings_audio_mid. An unlisted
     * id such as "On" falls to default and is returned unchanged. A null key returns an empty
     * string, and the five language names at the end return null.
     */
    private String translate(String key) {
        if (key == null) {
            return "";
        }

        switch (key) {
            case "12H":
            case "12 h":
                // Labels come from the activity's resources, so they follow its current locale.
                key = mActivity.getResources().getString(R.string.settings_hour_12);
                break;
            case "24H":
            case "24 h":
                key = mActivity.getResources().getString(R.string.settings_hour_24);
                break;
            case "2H":
            case "2 h":
            case "2HOUR":
                key = mActivity.getResources().getString(R.string.settings_hour_2);
                break;
            case "8H":
            case "8 h":
                key = mActivity.getResources().getString(R.string.settings_hour_8);
                break;
            case "2MIN":
            case "2 min":
                key = mActivity.getResources().getString(R.string.settings_minute_2);
                break;
            case "1MIN":
            case "1 min":
                key = mActivity.getResources().getString(R.string.settings_minute_1);
                break;
            case "ON":
                key = mActivity.getResources().getString(R.string.settings_on);
                break;
            case "OFF":
            case "off":
                key = mActivity.getResources().getString(R.string.settings_off);
                break;
            case "1FSEC":
                key = mActivity.getResources().getString(R.string.settings_1fsec);
                break;
            case "TIME":
                key = mActivity.getResources().getString(R.string.settings_time_lapse_video);
                break;
            case "English":
                key = mActivity.getResources().getString(R.string.settings_language_english);
                break;
            case "3MIN":
            case "3 min":
                key = mActivity.getResources().getString(R.string.settings_minute_3);
                break;
            case "5MIN":
            case "5 min":
                key = mActivity.getResources().getString(R.string.settings_minute_5);
                break;
            case "DMY":
                key = mActivity.getResources().getString(R.string.settings_date_format_dmy);
                break;
            case "MDY":
                key = mActivity.getResources().getString(R.string.settings_date_format_mdy);
                break;
            case "YMD":
                key = mActivity.getResources().getString(R.string.settings_date_format_ymd);
                break;
            case "EV0":
                key = mActivity.getResources().getString(R.string.settings_res_value_EV0);
                break;
            case "PLUS4":
                key = mActivity.getResources().getString(R.string.e_dog_setting_plus4);
                break;
            case "PLUS2":
                key = mActivity.getResources().getString(R.string.e_dog_setting_plus2);
                break;
            case "PLUS0":
                key = mActivity.getResources().getString(R.string.e_dog_setting_plus0);
                break;
            case "LESS4":
                key = mActivity.getResources().getString(R.string.e_dog_setting_less4);
                break;
            case "LESS2":
                key = mActivity.getResources().getString(R.string.e_dog_setting_less2);
                break;
            case "LIMIT80":
                key = mActivity.getResources().getString(R.string.e_dog_setting_limit80);
                break;
            case "LIMIT100":
                key = mActivity.getResources().getString(R.string.e_dog_setting_limit100);
                break;
            case "LIMIT120":
                key = mActivity.getResources().getString(R.string.e_dog_setting_limit120);
                break;
            case "LIMIT110":
                key = mActivity.getResources().getString(R.string.e_dog_setting_limit110);
                break;
            case "PHOTO_MODE":
                key = mActivity.getResources().getString(R.string.e_dog_setting_photo);
                break;
            case "SAFETY_MODE":
                key = mActivity.getResources().getString(R.string.e_dog_setting_safety);
                break;
            case "Voice":
                key = mActivity.getResources().getString(R.string.settings_e_dog_voice);
                break;
            case "Beep":
                key = mActivity.getResources().getString(R.string.settings_e_dog_beep);
                break;
            case "Normal":
                key = mActivity.getResources().getString(R.string.mstar_settings_normal);
                break;
            case "always":
            case "ALWAYS":
            case "Always":
                key = mActivity.getResources().getString(R.string.setting_always);
                break;
            case "EVP033":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVP033);
                break;
            case "EVP067":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVP067);
                break;
            case "EVP100":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVP100);
                break;
            case "EVP133":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVP133);
                break;
            case "EVP167":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVP167);
                break;
            case "EVP200":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVP200);
                break;
            case "EVN033":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVN033);
                break;
            case "EVN067":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVN067);
                break;
            case "EVN100":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVN100);
                break;
            case "EVN133":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVN133);
                break;
            case "EVN167":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVN167);
                break;
            case "EVN200":
                key = mActivity.getResources().getString(R.string.settings_res_value_EVN200);
                break;
            case "DATE":
                key = mActivity.getResources().getString(R.string.settings_time_stamp);
                break;
            case "DATELOGO":
                key = mActivity.getResources().getString(R.string.settings_time_stamp_logo);
                break;
            case "2 FPS/s":
                key = mActivity.getResources().getString(R.string.setting_fps_unit_2);
                break;
            case "4 FPS/s":
                key = mActivity.getResources().getString(R.string.setting_fps_unit_4);
                break;
            case "1 FPS/s":
                key = mActivity.getResources().getString(R.string.setting_fps_unit_1);
                break;
            case "MicOn":
                key = mActivity.getResources().getString(R.string.setting_speechcmd_micon);
                break;
            case "MicOff":
                key = mActivity.getResources().getString(R.string.setting_speechcmd_micoff);
                break;
            case "NormalRecord":
                key = mActivity.getResources().getString(R.string.setting_speechcmd_record);
                break;
            case "VideoLock":
                key = mActivity.getResources().getString(R.string.setting_speechcmd_lock);
                break;
            case "EmergRecord":
                key = mActivity.getResources().getString(R.string.setting_speechcmd_emerg);
                break;
            case "Capture":
                key = mActivity.getResources().getString(R.string.setting_speechcmd_cap);
                break;
            case "ApOn":
                key = mActivity.getResources().getString(R.string.setting_speechcmd_apon);
                break;
            case "ApOff":
                key = mActivity.getResources().getString(R.string.setting_speechcmd_apoff);
                break;
            // PARKMODE is parking monitoring; COLL, below, collision detection.
            case "PARKMODE":
                key = mActivity.getResources().getString(R.string.mstar_setting_parking_monitoring);
                break;
            // The level ids share their labels with low, mid and high, so LEVEL0, LEVEL2 and
            // LEVEL4 map to those three. Any other level id, such as LEVEL1, is shown raw.
            case "Low":
            case "LOW":
            case "LEVEL0":
            case "low":
                key = mActivity.getResources().getString(R.string.settings_audio_low);
                break;
            case "High":
            case "HIGH":
            case "LEVEL4":
            case "high":
                key = mActivity.getResources().getString(R.string.settings_audio_high);
                break;
            case "mid":
            case "MID":
            case "middle":
            case "LEVEL2":
            case "Middle":
                key = mActivity.getResources().getString(R.string.settings_audio_mid);
                break;
            case "TIMELAPSE":
                key = mActivity.getResources().getString(R.string.settings_timelapse);
                break;
            case "COLL":
                key = mActivity.getResources().getString(R.string.settings_collision_detection);
                break;
            case "Czech":
            case "Slovak":
            case "Polish":
            case "Magyar":
            case "German":
                // these languages are shown with empty text
                key = null;

                break;

            // Ids without a case keep their original text, so new camera options still display,
            // only untranslated.
            default:
                break;
        }
        // The result is the original key, a resource string, or null for the listed languages.
        // TextView.setText shows null as empty text.
        return key;
    }

    /**
     * Set through setmOnItemClickListener; it stays null until then, which the click handler
     * checks.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the adapter position of the newly selected item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Can be called at any time, because bound rows read the field only when tapped and so always
     * use the latest listener.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
