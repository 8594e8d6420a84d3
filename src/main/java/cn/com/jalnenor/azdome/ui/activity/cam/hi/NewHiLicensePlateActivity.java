/*
 * Lets the user edit a dash-cam licence plate number and sends it to the camera over the network.
 * initView reads the current value from the launching Intent, picks input filters and a length
 * limit by camera model, and keeps a live "n/limit" counter. On confirm, the text is checked
 * against the limit and sent through one of two paths. On success or on back, the plate is
 * returned to the caller through back(), which sets the result and finishes.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingListBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewHiLicensePlateActivity extends BaseCompatActivity {

    @BindView(R.id.ijk_back)
    RelativeLayout mBack;
    @BindView(R.id.ijk_settings)
    RelativeLayout mComplete;
    /**
     * Holds the last confirmed plate and is returned on every exit; getStringExtra can replace the
     * initial text with null.
     */
    private String mValue = "null";
    @BindView(R.id.input_edit)
    EditText input_edit;
    @BindView(R.id.edit_text)
    TextView edit_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent Intent = getIntent();
        if (Intent != null) {
            mValue = Intent.getStringExtra("arg_key_hi_setting_value");
        }
        //正则表达式过滤特殊符号
        InputFilter regex = (source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？_]");
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()) {
                return "";
            }
            return null;
        };
        //正则表达式限制表情
        InputFilter inputFilter = new InputFilter() {
            // Compiled once per filter instance and reused on every keystroke; any match anywhere
            // in the inserted chunk blocks all of it.
            String regexStr = "[^([a-z]|[A-Z]|[0-9]|[u2E80-u9FFF]){3,}|@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$]";
            Pattern pattern = Pattern.compile(regexStr);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        //正则表达式限制英文及数字
        InputFilter regex2 = (source, start, end, dest, dstart, dend) -> {
            // 使用正则表达式匹配允许的字符，这里允许字母、数字、空格、点和连字符
            String regexStr = "[^a-zA-Z0-9\\s.-]";
            Pattern pattern = Pattern.compile(regexStr);
            Matcher matcher = pattern.matcher(source);

            if (matcher.find()) {
                // 如果匹配到不允许的字符，则过滤掉这些字符
                StringBuilder filteredBuilder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char currentChar = source.charAt(i);
                    // 只允许字母、数字、空格、点和连字符
                    if ((currentChar >= 'a' && currentChar <= 'z') || (currentChar >= 'A' && currentChar <= 'Z') || Character.isDigit(currentChar) || currentChar == ' ' || currentChar == '.' || currentChar == '-') {
                        filteredBuilder.append(currentChar);
                    }
                }
                return filteredBuilder.toString();
            } else {
                return null; // 所有字符均有效
            }
        };

        // Only SSIDs containing "CD30" get the letters-and-digits filter; all other cameras get
        // the two symbol filters.
        if (Constant.DF_SSID.contains("CD30")) {
            input_edit.setFilters(new InputFilter[]{regex2});
        } else {
            input_edit.setFilters(new InputFilter[]{regex, inputFilter});
        }

        // GS63Pro-ZX caps the plate at 8 characters; every other camera uses 10. TextUtils.isEmpty
        // also covers a null extra. Trimming the value before display keeps the counter equal to
        // the shown text.
        if (Constant.DASHCAM_HI_NET != null && Constant.DASHCAM_HI_NET.equals("GS63Pro-ZX")) {
            if (TextUtils.isEmpty(mValue)) {
                input_edit.setText("");
                edit_text.setText("0/8");
            } else {
                input_edit.setText(mValue.trim());
                edit_text.setText(mValue.trim().length() + "/8");
            }
        } else {
            if (TextUtils.isEmpty(mValue)) {
                input_edit.setText("");
                edit_text.setText("0/10");
            } else {
                input_edit.setText(mValue.trim());
                edit_text.setText(mValue.trim().length() + "/10");
            }
        }

        input_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the current length against the same limit, and its colour
                // switches once the length exceeds that limit. Input is not truncated here; the
                // limit is enforced on confirm.
                if (Constant.DASHCAM_HI_NET != null && Constant.DASHCAM_HI_NET.equals("GS63Pro-ZX")) {
                    edit_text.setText(s.length() + "/8");

                    if (s.length() > 8) {
                        edit_text.setTextColor(getResources().getColor((R.color.ic_editt_bar)));
                    } else {
                        edit_text.setTextColor(getResources().getColor((R.color.ic_bg_view)));
                    }
                } else {
                    edit_text.setText(s.length() + "/10");
                    if (s.length() > 10) {
                        edit_text.setTextColor(getResources().getColor((R.color.ic_editt_bar)));
                    } else {
                        edit_text.setTextColor(getResources().getColor((R.color.ic_bg_view)));
                    }
                }

                // For Hi-model cameras, characters in the 0x4E00–0x9FFF range are removed from the
                // text as it is typed or pasted.
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char input = s.charAt(i);
                        if (Constant.DASHCA_MODEL == Constant.DASHCAM_HI_VERSION) {
                            if (input >= 0x4E00 && input <= 0x9FFF) {//CHINESE CHARACTER
                                s.delete(i, i + 1);
                            }
                        }
                    }
                }
            }
        });

    }

    @OnClick({R.id.ijk_back, R.id.ijk_settings})
    public void onViewClicked(View view) {
        // Back returns the unchanged value. Confirm checks the 10 limit first, then the 8 limit
        // for GS63Pro-ZX. For example, 9 characters on GS63Pro-ZX pass the first check, fail the
        // second and show an error. A model that is neither Hi nor Nova sends nothing.
        switch (view.getId()) {
            case R.id.ijk_back:
                back(mValue);
                break;
            case R.id.ijk_settings:
                KeyboardUtils.hideSoftInput(this);
                if (input_edit.getText().length() <= 10) {
                    if (Constant.DASHCA_MODEL == Constant.DASHCAM_HI_VERSION) {

                        if (Constant.DASHCAM_HI_NET != null && Constant.DASHCAM_HI_NET.equals("GS63Pro-ZX")) {
                            if (input_edit.getText().length() <= 8) {
                                setHiPlateNumber();
                            } else
                                input_edit.setError(getResources().getString(R.string.album_note));
                        } else
                            setHiPlateNumber();

                    } else if (Constant.DASHCA_MODEL == Constant.DASHCAM_NOVA_VERSION) {
                        setNovaPlateNumber();
                    }
                } else {
                    input_edit.setError(getResources().getString(R.string.album_note));
                }
                break;
        }
    }

    /**
     * 设置Hi机型车牌
     */
    private void setHiPlateNumber() {
        // The untrimmed text is sent, but the trimmed text is kept. A reply containing "Success"
        // closes the screen with the new value, and one containing "5555" reports the setting as
        // unsupported. Any other reply leaves the screen open and unchanged.
        new Repository().setSetting("CAR_NUM", input_edit.getText().toString(), new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                    mValue = input_edit.getText().toString().trim();
                    back(mValue);
                    ToastUtils.showToast( getResources().getString(R.string.dash_setting_toast));
                } else if (response.contains("5555")) {
                    ToastUtils.showToast( getResources().getString(R.string.note_not_support));
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToast(throwable.toString());
            }
        });
    }

    /**
     * 设置novatek车牌
     */
    private void setNovaPlateNumber() {
        // mValue is updated before the request, so a later back returns the new text even if the
        // request fails.
        mValue = input_edit.getText().toString().trim();
        new PreferencesUtil(this, true);
        int keyState = 1;
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class)
                .getSetting(keyState, Constant.Cmd.PLATE_NUMBER, mValue)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(res -> {
                    // On success, the cached settings list is patched so that the plate entry's
                    // first menu option carries the new value. Only the first entry whose cmd is
                    // PLATE_NUMBER changes. This screen stays open afterwards.
                    for (int i = 0; i < DashCamApplication.mCamSetting.size(); i++) {
                        if (DashCamApplication.mCamSetting.get(i).getCmd() == Constant.Cmd.PLATE_NUMBER) {
                            NovaCamSettingListBean settingListBean = DashCamApplication.mCamSetting.get(i).getMenu().get(0);
                            settingListBean.getOption().get(0).setId(mValue);
                            break;
                        }
                    }
                    ToastUtils.showToast(R.string.dash_setting_toast);
                }, e -> ToastUtils.showToast(R.string.dash_setting_error));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through back() so the caller always receives a result;
        // super.onKeyDown is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back(mValue);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back(String result) {
        // Result code 1 and the "arg_key_hi_setting_result" extra are what the caller reads back.
        Intent stringExtra = new Intent();
        stringExtra.putExtra("arg_key_hi_setting_result", result);
        this.setResult(1, stringExtra);
        this.finish();
    }

    /**
     * 初始化沉浸状态栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }
}
