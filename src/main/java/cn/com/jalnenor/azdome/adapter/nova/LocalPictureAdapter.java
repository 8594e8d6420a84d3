/*
 * Pages through picture previews in a ViewPager. Each page inflates a zoomable photo view with a
 * progress bar and has Glide load the preview's file path at original size. The inflated view
 * itself serves as the page key, which is why isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package cn.com.jalnenor.azdome.adapter.nova;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.DashCamFilePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class LocalPictureAdapter extends PagerAdapter {

    private Context mContext;
    private List<DashCamFilePreview> mPict;


    public LocalPictureAdapter(Context mContext,List<DashCamFilePreview> mPict) {
        this.mContext = mContext;
        this.mPict = mPict;
    }

    @Override
    public int getCount() {
        return mPict.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = View.inflate(mContext, R.layout.item_local_picture,null);

        PhotoView mPhoto = view.findViewById(R.id.pv_pic);
        ProgressBar pbPicBrowse = view.findViewById(R.id.pb_pic_browse);
        // With no file path nothing is loaded, so the page keeps showing its progress bar.
        if (mPict.get(position).getFilePath() != null){
            // Target.SIZE_ORIGINAL asks for the image at its full pixel size, so zooming in the
            // photo view is not limited by a downscaled bitmap.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            Glide.with(mContext)
                    .load(mPict.get(position).getFilePath())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide continue its normal failure handling; the
                            // progress bar stays visible after a failed load.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The bar is hidden only on success. Returning false lets Glide still
                            // place the drawable into the photo view.
                            pbPicBrowse.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(mPhoto);
        }




        // The pager only receives the returned key and does not attach the page itself, so the
        // view must be added to the container here.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
