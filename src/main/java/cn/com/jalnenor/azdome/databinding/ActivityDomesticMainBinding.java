/*
 * Binds the activity_domestic_main layout to sixteen typed, non-null view fields plus its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind, or a
 * caller gives bind an existing tree. bind resolves fifteen children by ID in a fixed order and
 * takes the sixteenth field, layoutMainIndex, from the root itself rather than from a lookup. When
 * a child is absent it throws at once, naming that view, and no binding object is created. getRoot
 * and layoutMainIndex therefore return the same ConstraintLayout instance.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDomesticMainBinding implements ViewBinding {
    /**
     * Private, but the same object is public as layoutMainIndex, so changes made through either
     * reference affect the one root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardView cvDomesticAbout;

    @NonNull
    public final ConstraintLayout cvDomesticConnect;

    @NonNull
    public final CardView cvDomesticDevicePic;

    @NonNull
    public final ConstraintLayout cvDomesticDisconnect;

    @NonNull
    public final CardView cvDomesticLocalAlbum;

    @NonNull
    public final CardView cvDomesticUpdate;

    @NonNull
    public final CardView cvDomesticWifi;

    @NonNull
    public final ImageView domesticImg;

    @NonNull
    public final ImageView ivDomesticDevice;

    @NonNull
    public final ImageView ivQuestionMark;

    @NonNull
    public final ImageView ivWifiFlag;

    /**
     * Filled by casting the root in bind rather than by a child lookup, so it is the same instance
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutMainIndex;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDomesticAdd;

    @NonNull
    public final TextView tvDomesticDevice;

    /**
     * Takes the root twice, as rootView and as layoutMainIndex; bind passes the same object for
     * both.
     */
    private ActivityDomesticMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
                                        @NonNull CardView cvDomesticAbout, @NonNull ConstraintLayout cvDomesticConnect,
                                        @NonNull CardView cvDomesticDevicePic,
                                        @NonNull ConstraintLayout cvDomesticDisconnect,
                                        @NonNull CardView cvDomesticLocalAlbum, @NonNull CardView cvDomesticUpdate,
                                        @NonNull CardView cvDomesticWifi, @NonNull ImageView domesticImg,
                                        @NonNull ImageView ivDomesticDevice, @NonNull ImageView ivQuestionMark,
                                        @NonNull ImageView ivWifiFlag,
                                        @NonNull ConstraintLayout layoutMainIndex, @NonNull Toolbar toolbar,
                                        @NonNull TextView tvDomesticAdd, @NonNull TextView tvDomesticDevice) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cvDomesticAbout = cvDomesticAbout;
        this.cvDomesticConnect = cvDomesticConnect;
        this.cvDomesticDevicePic = cvDomesticDevicePic;
        this.cvDomesticDisconnect = cvDomesticDisconnect;
        this.cvDomesticLocalAlbum = cvDomesticLocalAlbum;
        this.cvDomesticUpdate = cvDomesticUpdate;
        this.cvDomesticWifi = cvDomesticWifi;
        this.domesticImg = domesticImg;
        this.ivDomesticDevice = ivDomesticDevice;
        this.ivQuestionMark = ivQuestionMark;
        this.ivWifiFlag = ivWifiFlag;
        this.layoutMainIndex = layoutMainIndex;
        this.toolbar = toolbar;
        this.tvDomesticAdd = tvDomesticAdd;
        this.tvDomesticDevice = tvDomesticDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not applied against a
     * container and nothing is attached until the caller places getRoot.
     */
    @NonNull
    public static ActivityDomesticMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent reaches the inflater only so layout parameters of the parent's type are built;
     * attaching stays false there and is done by addView only when requested, which needs a
     * non-null parent.
     */
    @NonNull
    public static ActivityDomesticMainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_domestic_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its ID in id, so the first null breaks out with id naming the
     * missing view. For example, if app_bar and cv_domestic_about are found but
     * cv_domestic_connect is not, the twelve lookups after it never run and the message names
     * cv_domestic_connect. Two casts of the root to ConstraintLayout can throw ClassCastException:
     * the one for layoutMainIndex, after twelve successful lookups, and the one at the constructor
     * call.
     */
    @NonNull
    public static ActivityDomesticMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cv_domestic_about;
            CardView cvDomesticAbout = ViewBindings.findChildViewById(rootView, id);
            if (cvDomesticAbout == null) {
                break missingId;
            }

            id = R.id.cv_domestic_connect;
            ConstraintLayout cvDomesticConnect = ViewBindings.findChildViewById(rootView, id);
            if (cvDomesticConnect == null) {
                break missingId;
            }

            id = R.id.cv_domestic_device_pic;
            CardView cvDomesticDevicePic = ViewBindings.findChildViewById(rootView, id);
            if (cvDomesticDevicePic == null) {
                break missingId;
            }

            id = R.id.cv_domestic_disconnect;
            ConstraintLayout cvDomesticDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (cvDomesticDisconnect == null) {
                break missingId;
            }

            id = R.id.cv_domestic_local_album;
            CardView cvDomesticLocalAlbum = ViewBindings.findChildViewById(rootView, id);
            if (cvDomesticLocalAlbum == null) {
                break missingId;
            }

            id = R.id.cv_domestic_update;
            CardView cvDomesticUpdate = ViewBindings.findChildViewById(rootView, id);
            if (cvDomesticUpdate == null) {
                break missingId;
            }

            id = R.id.cv_domestic_wifi;
            CardView cvDomesticWifi = ViewBindings.findChildViewById(rootView, id);
            if (cvDomesticWifi == null) {
                break missingId;
            }

            id = R.id.domestic_img;
            ImageView domesticImg = ViewBindings.findChildViewById(rootView, id);
            if (domesticImg == null) {
                break missingId;
            }

            id = R.id.iv_domestic_device;
            ImageView ivDomesticDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDomesticDevice == null) {
                break missingId;
            }

            id = R.id.iv_question_mark;
            ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionMark == null) {
                break missingId;
            }

            id = R.id.iv_wifi_flag;
            ImageView ivWifiFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivWifiFlag == null) {
                break missingId;
            }

            // The layout's root view itself is the main index layout
            ConstraintLayout layoutMainIndex = (ConstraintLayout) rootView;

            // The id left from iv_wifi_flag is overwritten here before any further break can read
            // it, so the exception still names the right view.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_domestic_add;
            TextView tvDomesticAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvDomesticAdd == null) {
                break missingId;
            }

            id = R.id.tv_domestic_device;
            TextView tvDomesticDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDomesticDevice == null) {
                break missingId;
            }

            // Reached only if all fifteen lookups returned non-null, which makes the @NonNull
            // annotations on the fields hold for every instance.
            return new ActivityDomesticMainBinding((ConstraintLayout) rootView, appBar, cvDomesticAbout,
                    cvDomesticConnect, cvDomesticDevicePic, cvDomesticDisconnect, cvDomesticLocalAlbum,
                    cvDomesticUpdate, cvDomesticWifi, domesticImg, ivDomesticDevice, ivQuestionMark,
                    ivWifiFlag, layoutMainIndex, toolbar, tvDomesticAdd, tvDomesticDevice);
        }
        // Only a break reaches this line, so id is the first absent view's ID, and getResourceName
        // gives its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
