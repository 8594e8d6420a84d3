/*
 * Edits a vehicle licence plate and sends it to the device through `JieLiController` under topic
 * "CAR_NUMBER" with key "carn". The current value arrives in "arg_key_hi_setting_value" and is
 * shown as the field's hint. Typing is limited by an input filter that rejects listed punctuation,
 * and a counter shows the length against 10. On save, the text must be exactly 10 letters, digits,
 * spaces, dots or hyphens before it is sent. When the device answers 1, or when the user backs
 * out, the activity returns the value in "arg_key_hi_setting_result" with result code 1.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.jl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.jieli.net.JieLiController;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.lib.dv.control.connect.response.SendResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JieLiPlateActivity extends BaseCompatActivity {


    @BindView(R.id.ijk_back)
    RelativeLayout mBack;
    @BindView(R.id.ijk_settings)
    RelativeLayout mComplete;
    @BindView(R.id.input_edit)
    EditText input_edit;
    @BindView(R.id.edit_text)
    TextView edit_text;
    /**
     * Holds the plate that will be returned to the caller. It starts as the incoming value and is
     * replaced only after the device reports success.
     */
    private String mValue = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_d_hi_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // `getStringExtra` yields null when the extra is absent, so `mValue` may be null. The
            // hint check below handles that, but `back` passes the null on unchanged.
            mValue = intent.getStringExtra("arg_key_hi_setting_value");
        }
        // Returning "" drops the whole inserted chunk if it contains any listed character, while
        // returning null keeps the input. For example, pasting "AB#12" inserts nothing, but
        // letters outside the save rule still get through and are caught at save time.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？_]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(source.toString());
            if (m.find()) return "";
            return null;
        };
        input_edit.setFilters(new InputFilter[]{filter});
        // The field starts empty because the old value is only a hint, so the count starts at 0.
        edit_text.setText("0/" + (10) + "");
        if (!TextUtils.isEmpty(mValue))
            input_edit.setHint(mValue);
        input_edit.requestFocus();
        input_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // There is no length filter, so typing can pass 10. The counter then switches to
                // the warning colour. For example, 11 characters shows "11/10" in `ic_editt_bar`.
                edit_text.setText(s.length() + "/" + (10));
                if (s.length() > (10))
                    edit_text.setTextColor(getResources().getColor(R.color.ic_editt_bar));
                else
                    edit_text.setTextColor(getResources().getColor(R.color.ic_bg_view));
            }
        });

    }


    @OnClick({R.id.ijk_back, R.id.ijk_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ijk_back:
                back(mValue);
                break;
            case R.id.ijk_settings:
                // The keyboard is hidden before validation, so the error shown by `setError` is
                // not covered.
                KeyboardUtils.hideSoftInput(this);
                String text =input_edit.getText().toString().trim();
                // Trimming comes first. " ABC-123.45 " becomes "ABC-123.45" (10 characters) and
                // passes, while "ABC123" fails on length and is not sent.
                if(TextUtils.isEmpty(text) || !isValidLicensePlate(text)){
                    input_edit.setError(getResources().getString(R.string.album_note));
                    return;
                }
                JieLiController.tryToSetDeviceInterface("CAR_NUMBER","carn",text, new SendResponse() {
                    @Override
                    public void onResponse(Integer error) {
                        // Only a device result of 1 counts as success. On any other code the
                        // screen stays open and the old `mValue` is kept.
                        if(error==1){
                            mValue = text;
                            back(mValue);
                            ToastUtils.showToast(getResources().getString(R.string.dash_setting_toast));
                        }else{
                            ToastUtils.showToast(getResources().getString(R.string.note_not_support));
                        }

                    }
                });
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back(mValue);
            // `super.onKeyDown` is skipped for the back key, so the result set in `back` is the
            // one the caller receives.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back(String value) {
        Intent intent = new Intent();
        intent.putExtra("arg_key_hi_setting_result", value);
        // The result code is 1, not `RESULT_OK`, so the caller must check for 1.
        setResult(1, intent);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    /**
     * Both the length check and the `{10}` quantifier require exactly 10 characters. Null and
     * empty input are rejected before the regex runs.
     */
    public static boolean isValidLicensePlate(String licensePlate) {
        if (licensePlate == null || licensePlate.isEmpty()) return false;

        if(licensePlate.length()!=10) return false;

        // 正则表达式：英文、数字、空格、.、-
        String REGEX_PLATE = "^[0-9a-zA-Z .\\-]{10}$";

        return licensePlate.matches(REGEX_PLATE);
    }


}
