/*
 * Pages through dash cam pictures in a ViewPager, building each page's view when the pager asks
 * for it and loading the full remote image with Glide. A tap on a page either hides its
 * save/delete bar or closes the host activity. The save and delete buttons hand the file's URL,
 * name or remote path to a PictureCallback, which does the actual transfer or removal.
 */
package cn.com.jalnenor.azdome.adapter.nova;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.ui.widgets.view.ScaleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class CameraPictureAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The caller's list is used as it is; the page count and every button read it by position.
     */
    private List<DashCamFile> mPict;
    private PictureCallback pictureCallback;

    public CameraPictureAdapter(Context context, List<DashCamFile> pict) {
        mContext = context;
        mPict = pict;
    }

    /**
     * Must be called before a save or delete button is tapped, since those handlers call the
     * callback without a null check.
     */
    public void setFragmentCallback(PictureCallback pictureCallback) {
        this.pictureCallback = pictureCallback;
    }

    @Override
    public int getCount() {
        return mPict.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = View.inflate(mContext, R.layout.item_cam_picture, null);
        ScaleImageView imageView = view.findViewById(R.id.pv_pic);
        ProgressBar progressBar = view.findViewById(R.id.pb_pic_browse);
        RelativeLayout relativeLayout = view.findViewById(R.id.linear_browse);
        Button save = view.findViewById(R.id.save_browse);
        Button dele = view.findViewById(R.id.dele_browse);

        // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed image on disk,
        // so revisiting a page avoids another download.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(mContext)
                .load(mPict.get(position).getRemoteRawUrl())
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure normally. The progress bar
                        // stays visible in that case, because only a successful load hides it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //进度条消失
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still place the drawable into the image view.
                        return false;
                    }
                })
                .into(imageView);
        // The first tap hides a visible action bar, and a tap while it is hidden closes the
        // screen, so mContext must be an Activity.
        imageView.setOnMyClickListener(v -> {
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                relativeLayout.setVisibility(View.GONE);
            } else {
                Activity activity = (Activity) mContext;
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out);
            }
        });

        save.setOnClickListener(v -> {
            relativeLayout.setVisibility(View.GONE);
            pictureCallback.setCamDown(mPict.get(position).getRemoteRawUrl(), mPict.get(position).getFileName());
        });

        dele.setOnClickListener(v -> {
            pictureCallback.setCamDel(mPict.get(position).getRemotePath());
            relativeLayout.setVisibility(View.GONE);
        });
        // The page view is added to the container and returned as its own key, which is why
        // isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    public interface PictureCallback {
        void setCamDel(String path);

        void setCamDown(String Url, String Name);
    }
}
