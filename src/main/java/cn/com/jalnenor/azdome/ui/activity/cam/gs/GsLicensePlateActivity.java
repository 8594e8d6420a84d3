/*
 * Edits the car number plate text. The current value arrives in the intent extra
 * arg_key_hi_setting_value, three input filters reject unwanted characters, and a counter shows
 * the length against a 10-character limit. Complete sends a set of CAR_NUM through
 * Repository.getPropertyInGS; an OK reply stores the new text and returns it, while other replies
 * only show a toast. The back button, the back key and a successful save all leave through back(),
 * which returns the current mValue.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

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
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Pattern;

public class GsLicensePlateActivity extends BaseCompatActivity {


    @BindView(R.id.ijk_settings)
    RelativeLayout mComplete;
    @BindView(R.id.ijk_back)
    RelativeLayout mBack;
    @BindView(R.id.input_edit)
    EditText input_edit;
    @BindView(R.id.edit_text)
    TextView edit_text;

    /**
     * Holds the last confirmed value. It is replaced by the intent extra and changed again only
     * after the device answers OK, so leaving without saving returns the original.
     */
    private String mValue = "null";
    private Repository repository = new Repository();

    @Override
    protected void initView(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        if(intent != null){
            mValue = intent.getStringExtra("arg_key_hi_setting_value");
        }

        // The check covers a missing extra as well as an empty one. For example, " AB123 " fills
        // the field with "AB123" and the counter with "5/10".
        if(!TextUtils.isEmpty(mValue)) {
            input_edit.setText(mValue.trim());
            edit_text.setText(mValue.trim().length() + "/10");
        }

        // Each filter returns "" to drop the whole inserted chunk when any character in it
        // matches, or null to accept it unchanged. A paste of "AB#1" is therefore dropped
        // entirely, not just the "#".
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？_-]");
            java.util.regex.Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()) {
                return "";
            }
            return null;
        };

        // Follows the same drop-all-or-keep rule with a second pattern, which is compiled once per
        // filter instance rather than on every keystroke.
        InputFilter letter = new InputFilter() {
            // 要过滤的字符
            String regex = "[^([a-z]|[A-Z]|[0-9]|[u2E80-u9FFF]){3,}|@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$]";
            Pattern emoji = Pattern.compile(regex);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                java.util.regex.Matcher emojiMatcher = emoji.matcher(source);

                if (emojiMatcher.find()) {

                    return "";
                }
                return null;
            }
        };

        // There is no length filter, so the text can grow past 10 characters; the counter colour
        // and the check on Complete enforce the limit instead.
        input_edit.setFilters(new InputFilter[]{filter,letter,new NoChineseInputFilter()});

        input_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0,int p1,int p2,int p3){}
            @Override
            public void onTextChanged(CharSequence p0,int p1,int p2,int p3){}
            @Override
            public void afterTextChanged(Editable p0) {

                // For example, 12 characters show "12/10" in ic_editt_bar; 10 or fewer use
                // ic_bg_view.
                edit_text.setText(p0.length() + "/10");

                if (p0.length() > 10) {
                    edit_text.setTextColor(getResources().getColor(R.color.ic_editt_bar));
                } else {
                    edit_text.setTextColor(getResources().getColor(R.color.ic_bg_view));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_d_gs_car;
    }

    @OnClick({R.id.ijk_back, R.id.ijk_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ijk_back:
                back(mValue);
                break;

            case R.id.ijk_settings:

                // Empty input does nothing. The length check uses the untrimmed text while the
                // trimmed text is sent, so " AB " counts as 4 though "AB" is sent.
                if (TextUtils.isEmpty(input_edit.getText()))
                    return;

                KeyboardUtils.hideSoftInput(this);
                if (input_edit.getText().length() <= 10) {
                    getPropertyInGS("set","CAR_NUM",input_edit.getText().toString().trim());
                } else {
                    // Over 10 characters, an error is shown on the field and no request is made.
                    input_edit.setError(getResources().getString(R.string.album_note));
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key returns the unchanged mValue, the same as the back button.
            back(mValue);
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(repository != null) {
            repository.unSubscribe();
        }
    }

    private void back(String value) {
        Intent intent = new Intent();
        intent.putExtra("arg_key_hi_setting_result", value);
        // The result code is 1, not RESULT_OK, so the caller must compare against 1 to read
        // arg_key_hi_setting_result.
        setResult(1,intent);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    private void getPropertyInGS(String action, String telnetCommand, String value) {
        repository.getPropertyInGS(action,telnetCommand, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                // Replies are checked in order: any "OK" substring wins, then "5555" means not
                // supported, and anything else shows the generic error. A failed request goes to
                // onErrorResponse. On success mValue takes the untrimmed field text, although the
                // trimmed text was sent.
                if(response.contains("OK")) {
                    mValue = input_edit.getText().toString();
                    back(mValue);
                    ToastUtils.showToast(GsLicensePlateActivity.this.getResources().getString(R.string.dash_setting_toast));
                } else if(response.contains("5555")){
                    ToastUtils.showToast(GsLicensePlateActivity.this.getResources().getString(R.string.note_not_support));
                } else {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
            }
        });
    }


    private class NoChineseInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Drops the whole chunk if any character falls in U+4E00 to U+9FA5.
            Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
            java.util.regex.Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    }
}
