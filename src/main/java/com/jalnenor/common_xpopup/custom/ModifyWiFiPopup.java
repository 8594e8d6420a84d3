/*
 * Shows a bottom sheet where the user types a new password for the network name passed to the
 * constructor, with a live character counter out of 12. onCreate looks up the views from
 * layout_bottom_wifi_view, fills in the name, and wires a text watcher to the counter and the done
 * button to commit. commit accepts only 8 to 12 characters. On success it passes the text to the
 * callback set through resultListener and dismisses. Otherwise it clears the field and shows an
 * error. resultListener has to be called before the user taps done for the text to be delivered.
 */
package com.jalnenor.common_xpopup.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.core.BottomPopupView;
import com.jalnenor.common_xpopup.interfaces.XPopupCustomCallback;

import java.util.Objects;

public class ModifyWiFiPopup extends BottomPopupView {

    private XPopupCustomCallback callback;
    private String wifiStr;
    private TextView tvWiFiLength;
    private AppCompatEditText etWiFiPwd;

    public ModifyWiFiPopup(Context context) {
        super(context);
    }

    /**
     * Stores the label text for tv_wifi_name; the one-argument constructor leaves it null.
     */
    public ModifyWiFiPopup(Context context ,String wifi) {
        super(context);
        wifiStr = wifi;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_bottom_wifi_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvWiFiName = findViewById(R.id.tv_wifi_name);

        tvWiFiLength = findViewById(R.id.tv_wifi_length);
        etWiFiPwd = findViewById(R.id.et_pwd);

        Button btnDone = findViewById(R.id.btn_done);

        tvWiFiName.setText(wifiStr);

        etWiFiPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the clearing in commit, so the counter reads
                // "5/12" after five characters and "0/12" after a rejected attempt.
                tvWiFiLength.setText(editable.length() + "/12");
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    private void commit() {
        // requireNonNull throws if the field has no Editable; otherwise the whole current text is
        // taken.
        String pwd = Objects.requireNonNull(etWiFiPwd.getText()).toString();
        // Both bounds are inclusive: 8 and 12 characters pass, while 7 or 13 fall to the else
        // branch.
        if (8 <= pwd.length() && pwd.length() <= 12) {
            // With no listener set, the popup still closes and the entered text is simply dropped.
            if (callback != null) {
                callback.result(pwd);
            }
            dismiss();
        } else {
            // Clearing first also resets the counter through the watcher; the error from
            // R.string.error is then shown on the field.
            etWiFiPwd.setText(null);
            etWiFiPwd.setError(getResources().getString(R.string.error));
        }
    }

    /**
     * Returns this so the call can be chained after construction; a later call replaces the
     * earlier listener.
     */
    public ModifyWiFiPopup resultListener(XPopupCustomCallback listener) {
        this.callback = listener;
        return this;
    }
}
