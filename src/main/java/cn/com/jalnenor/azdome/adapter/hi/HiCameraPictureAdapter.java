/*
 * Backs a ViewPager that pages through full-size camera pictures, one page per HiCameraDevice in
 * the supplied list. Each page inflates its own view, loads the picture from the entry's URL path
 * with Glide, and hides the progress bar once the image is ready. Tapping the image either hides
 * the save/delete bar or, when that bar is already hidden, finishes the hosting Activity with a
 * closing animation. The save and delete buttons pass the page's file data to the PictureCallback
 * registered through setFragmentCallback, which must be set before either button is tapped.
 */
package cn.com.jalnenor.azdome.adapter.hi;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;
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

public class HiCameraPictureAdapter extends PagerAdapter {
    /**
     * Kept as the caller's list reference; getCount reads its size on each call, so a caller that
     * changes the list must tell the pager with notifyDataSetChanged.
     */
    private List<HiCameraDevice> mPict;
    /**
     * Must be an Activity, because the image tap handler casts it in order to finish the screen.
     */
    private Context mContext;
    private PictureCallback pictureCallback;


    public HiCameraPictureAdapter(Context context, List<HiCameraDevice> pictList) {
        super();
        mContext = context;
        mPict = pictList;
    }

    /**
     * Implemented by the host: setCamDel receives the entry's name path, and setCamDown receives
     * its URL path and file name.
     */
    public interface PictureCallback {
        void setCamDel(String pictureName);

        void setCamDown(String PicturePath, String PictureName);
    }

    public void setFragmentCallback(PictureCallback callback) {
        this.pictureCallback = callback;
    }

    @Override
    public int getCount() {
        return mPict.size();
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent because addView attaches it at the end; each page gets a new
        // view, and nothing is recycled.
        View view = View.inflate(mContext, R.layout.item_cam_picture, null);
        ScaleImageView pvPic = view.findViewById(R.id.pv_pic);
        ProgressBar pb_PicBrowse = view.findViewById(R.id.pb_pic_browse);
        RelativeLayout fl_Browse = view.findViewById(R.id.linear_browse);
        Button btnDown = view.findViewById(R.id.save_browse);
        Button btnDele = view.findViewById(R.id.dele_browse);
        //动态显示主图
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()                   //设置图片居中显示
                .skipMemoryCache(false)          //使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)   //缓存所有版本
                .priority(Priority.HIGH);       //优先级
        Glide.with(mContext)
                .load(mPict.get(position).getStrUrlPath())
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its own failure handling; the
                        // progress bar stays visible on failure, since only onResourceReady hides
                        // it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //隐藏
                        pb_PicBrowse.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(pvPic);
        // Two-stage tap: while the button bar is visible, a tap only hides it, and once it is
        // hidden, a tap closes the viewer. Nothing in this adapter shows the bar again.
        pvPic.setOnMyClickListener(view1 -> {
            if (fl_Browse.getVisibility() == View.VISIBLE) {
                fl_Browse.setVisibility(View.GONE);
            } else {
                Activity activity = (Activity) mContext;
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out);
            }

        });

        btnDown.setOnClickListener(v -> {
            fl_Browse.setVisibility(View.GONE);
            // position is captured when the page is created, so reordering the list while the page
            // is alive would hand the wrong file to the callback.
            pictureCallback.setCamDown(mPict.get(position).getStrUrlPath(), mPict.get(position).getStrFileName());
        });
        btnDele.setOnClickListener(v -> {
            pictureCallback.setCamDel(mPict.get(position).getStrNamePath());
            fl_Browse.setVisibility(View.GONE);
        });

        container.addView(view);    // 一定要添加进父容器
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned, which is why isViewFromObject can
        // compare by identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }


}
