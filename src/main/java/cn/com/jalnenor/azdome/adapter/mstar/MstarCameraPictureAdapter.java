/*
 * Pages through MstarCameraDevice entries one full image at a time in a ViewPager. Each page loads
 * its image with Glide, hides its progress bar once the image is ready, and wires tap, save and
 * delete actions. Save and delete go through the PictureCallback given to setFragmentCallback,
 * which must be set before either button is pressed. Tapping the image hides the action bar, or
 * finishes the host if the bar is already hidden, so the context must be an Activity.
 */
package cn.com.jalnenor.azdome.adapter.mstar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;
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

public class MstarCameraPictureAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Held by reference. getCount follows its size, so removals need notifyDataSetChanged.
     */
    private List<MstarCameraDevice> mPict;

    public MstarCameraPictureAdapter(Context context,List<MstarCameraDevice> pict) {
        mContext = context;
        this.mPict = pict;
    }

    public interface PictureCallback {
        void setCamDel(String urlPath);

        void setCamDown(String urlPath,String name);
    }

    private PictureCallback pictureCallback;

    public void setFragmentCallback(PictureCallback callback) {
        this.pictureCallback = callback;
    }

    @Override
    public int getCount() {
        return mPict.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page key is the inflated view itself, as returned by instantiateItem.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates with no parent. The view gets its layout params when it is added to the
        // container below.
        View view = View.inflate(mContext, R.layout.item_cam_picture, null);

        ScaleImageView pictureView = view.findViewById(R.id.pv_pic);
        ProgressBar pbPicBrowse = view.findViewById(R.id.pb_pic_browse);

        RelativeLayout linearBrowse = view.findViewById(R.id.linear_browse);
        Button saveBrowse = view.findViewById(R.id.save_browse);
        Button deleBrowse = view.findViewById(R.id.dele_browse);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // Loads the full URL path and caches it both in memory and on disk.
        Glide.with(mContext)
                .load(mPict.get(position).getStrUrlPath())
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself, and the progress
                        // bar stays visible.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // 隐藏进度条等loading组件
                        pbPicBrowse.setVisibility(View.GONE);
                        // Returning false lets Glide still set the drawable into pictureView.
                        return false;
                    }
                })
                .into(pictureView);

        // 为图片添加点击事件
        pictureView.setOnMyClickListener(v -> {
            // The first tap hides a visible bar. A tap while it is hidden closes the screen with
            // the exit animation.
            if (linearBrowse.getVisibility() == View.VISIBLE)
                linearBrowse.setVisibility(View.GONE);
            else {
                Activity activity = (Activity) mContext;
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out);
            }
        });

        // 为按钮添加点击事件
        saveBrowse.setOnClickListener(v -> {
            linearBrowse.setVisibility(View.GONE);
            // Uses the position captured when the page was built, and passes the URL path and file
            // name.
            pictureCallback.setCamDown(mPict.get(position).getStrUrlPath(),mPict.get(position).getStrFileName());
        });

        // 为按钮添加点击事件
        deleBrowse.setOnClickListener(v -> {
            // Delete passes the name path, not the URL path used for saving.
            pictureCallback.setCamDel(mPict.get(position).getStrNamePath());
            linearBrowse.setVisibility(View.GONE);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
