/*
 * Binds the footer layout of the Nova settings list to typed fields, so callers reach its rows and
 * controls without their own id lookups. Either inflate overload builds the recyclerview_nova_foot
 * layout and hands the root to bind, or a caller passes an already inflated root to bind directly.
 * bind checks eight child ids in a fixed order and builds the object only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The root LinearLayout is
 * stored twice, as the value of getRoot and as LinearContent.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

/**
 * Nova 底部适配属性控件
 */
public final class RecyclerviewNovaFootBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as LinearContent, since bind passes the one cast
     * root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not found by id: bind fills it with the root view itself, so any change made through it also
     * changes getRoot().
     */
    @NonNull
    public final LinearLayout LinearContent;

    @NonNull
    public final RelativeLayout novaAboutRecorder;

    @NonNull
    public final RelativeLayout novaDelsdAll;

    @NonNull
    public final RelativeLayout novaResetDevice;

    @NonNull
    public final SwitchCompat novaScGuides;

    @NonNull
    public final TextView novaSdGet;

    @NonNull
    public final RelativeLayout novaSdSet;

    @NonNull
    public final RelativeLayout novaSettingTime;

    @NonNull
    public final RelativeLayout novaSettingWifi;

    /**
     * Private, so instances come only from bind, after every child has been checked to be
     * non-null.
     */
    private RecyclerviewNovaFootBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout LinearContent, @NonNull RelativeLayout novaAboutRecorder,
            @NonNull RelativeLayout novaDelsdAll, @NonNull RelativeLayout novaResetDevice,
            @NonNull SwitchCompat novaScGuides, @NonNull TextView novaSdGet,
            @NonNull RelativeLayout novaSdSet, @NonNull RelativeLayout novaSettingTime,
            @NonNull RelativeLayout novaSettingWifi) {
        this.rootView = rootView;
        this.LinearContent = LinearContent;
        this.novaAboutRecorder = novaAboutRecorder;
        this.novaDelsdAll = novaDelsdAll;
        this.novaResetDevice = novaResetDevice;
        this.novaScGuides = novaScGuides;
        this.novaSdGet = novaSdGet;
        this.novaSdSet = novaSdSet;
        this.novaSettingTime = novaSettingTime;
        this.novaSettingWifi = novaSettingWifi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewNovaFootBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for, so the
        // root's layout_ attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewNovaFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added by hand afterwards, so inflate returns
        // the layout root rather than the parent, and bind always receives that root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.recyclerview_nova_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewNovaFootBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block and reports its resource name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException, not the missing-view error.
            LinearLayout LinearContent = (LinearLayout) rootView;

            // id is set before each lookup so that after a break it holds the id that failed; for
            // example, if only nova_sd_get is absent, the first four lookups succeed, id ends as
            // R.id.nova_sd_get and the message names it.
            id = R.id.nova_about_recorder;
            RelativeLayout novaAboutRecorder = ViewBindings.findChildViewById(rootView, id);
            if (novaAboutRecorder == null) {
                break missingId;
            }

            id = R.id.nova_delsd_all;
            RelativeLayout novaDelsdAll = ViewBindings.findChildViewById(rootView, id);
            if (novaDelsdAll == null) {
                break missingId;
            }

            id = R.id.nova_reset_device;
            RelativeLayout novaResetDevice = ViewBindings.findChildViewById(rootView, id);
            if (novaResetDevice == null) {
                break missingId;
            }

            id = R.id.nova_sc_guides;
            SwitchCompat novaScGuides = ViewBindings.findChildViewById(rootView, id);
            if (novaScGuides == null) {
                break missingId;
            }

            id = R.id.nova_sd_get;
            TextView novaSdGet = ViewBindings.findChildViewById(rootView, id);
            if (novaSdGet == null) {
                break missingId;
            }

            id = R.id.nova_sd_set;
            RelativeLayout novaSdSet = ViewBindings.findChildViewById(rootView, id);
            if (novaSdSet == null) {
                break missingId;
            }

            id = R.id.nova_setting_time;
            RelativeLayout novaSettingTime = ViewBindings.findChildViewById(rootView, id);
            if (novaSettingTime == null) {
                break missingId;
            }

            id = R.id.nova_setting_wifi;
            RelativeLayout novaSettingWifi = ViewBindings.findChildViewById(rootView, id);
            if (novaSettingWifi == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new RecyclerviewNovaFootBinding((LinearLayout) rootView, LinearContent,
                    novaAboutRecorder, novaDelsdAll, novaResetDevice, novaScGuides, novaSdGet,
                    novaSdSet, novaSettingTime, novaSettingWifi);
        }
        // getResourceName gives the full package:type/entry form, so the message reads like
        // "cn.com.jalnenor.azdome:id/nova_sd_set".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
