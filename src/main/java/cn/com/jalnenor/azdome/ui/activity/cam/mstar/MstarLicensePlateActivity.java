/*
 * Lets the user edit a plate-number string for one camera setting and writes it to the device.
 * initView reads the setting name and current value from the "property" and "value" extras, limits
 * input to letters and digits and keeps a live n/9 counter. The Complete button sends the value
 * through Repository.getProperty with "set", and a reply containing "OK" closes the screen. Both
 * back paths and the success path return the current value to the caller under
 * "arg_key_mstar_menu_item" with result code 0.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MstarLicensePlateActivity extends BaseCompatActivity {

    @BindView(R.id.ijk_back)
    RelativeLayout mBack;
    @BindView(R.id.ijk_settings)
    RelativeLayout mComplete;
    @BindView(R.id.input_edit)
    EditText input_edit;
    @BindView(R.id.edit_text)
    TextView edit_text;

    /**
     * Value reported back to the caller. It starts as the incoming extra and is replaced by the
     * trimmed input when a save is attempted.
     */
    private String mValue;
    private String mProperty;

    private Repository repository = new Repository();
    /**
     * Created while the activity object is built on the main thread, so the delayed reply handling
     * runs there and can touch views.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mProperty = intent.getStringExtra("property");
            mValue = intent.getStringExtra("value");
        }

        // Rejects any inserted chunk that contains one of the listed ASCII or full-width
        // punctuation marks. Returning "" drops the whole insertion, and null keeps it unchanged.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？_]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(source.toString());
            if (m.find()) return "";
            return null;
        };

        InputFilter filter1 = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                if (charSequence != null) {
                    // The whole inserted chunk must be letters and digits. Pasting "AB-12" is
                    // dropped entirely rather than reduced to "AB12".
                    if (!charSequence.toString().matches("[a-zA-Z0-9]*")) {
                        return "";
                    }
                }
                return null;
            }
        };

        input_edit.setFilters(new InputFilter[]{filter, filter1});

        // No length filter backs the counter: the nine-character limit is only displayed here and
        // is enforced when Complete is pressed.
        if (TextUtils.isEmpty(mValue)) {
            input_edit.setText("");
            edit_text.setText("0/9");
        } else {
            input_edit.setText(mValue.trim());
            edit_text.setText(input_edit.getText().length() + "/9");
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
                edit_text.setText(s.length() + "/9");
                // Ten or more characters switch the counter to the warning colour, and deleting
                // back to nine restores it.
                if (s.length() > 9) {
                    edit_text.setTextColor(getResources().getColor(R.color.ic_editt_bar));
                } else {
                    edit_text.setTextColor(getResources().getColor(R.color.ic_bg_view));
                }
            }
        });
    }

    @OnClick({R.id.ijk_settings, R.id.ijk_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ijk_settings:
                KeyboardUtils.hideSoftInput(this);
                // Exactly nine characters is still accepted. With ten, the error is shown on the
                // field and nothing is sent.
                if (input_edit.getText().length() <= 9) {
                    setPlateNumber();
                } else {
                    input_edit.setError(getResources().getString(R.string.album_note));
                }
                break;
            case R.id.ijk_back:
                back(mValue);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            back(mValue);
            // The default back handling is skipped, so the caller always receives a result
            // carrying the current value.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back(String value) {
        Intent intent = new Intent();
        intent.putExtra("arg_key_mstar_menu_item", value);
        // Result code 0 is Activity.RESULT_CANCELED. The caller gets the value in the extra
        // whether or not it changed.
        setResult(0, intent);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.domestic_main_red)
                .init();//必须调用方可应用以上所配置的参数
    }

    private void setPlateNumber() {
        // The trimmed input is stored before sending. On success it is read again from the field
        // before being returned.
        mValue = input_edit.getText().toString().trim();
        SYSDiaLogUtils.showProgressDialog(MstarLicensePlateActivity.this,
                SYSDiaLogUtils.SYSDiaLogType.IosType,
                getResources().getString(R.string.settings_in_settings));
        repository.getProperty("set",mProperty,mValue,new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                // Both reply paths wait 2000 ms before acting, which keeps the progress dialog
                // visible at least that long after the reply.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Success is any reply text containing "OK". Anything else is shown as not
                        // supported, and the screen stays open.
                        if (response.contains("OK")) {
                            mValue = input_edit.getText().toString().trim();
                            back(mValue);
                            ToastUtils.showToast(getResources().getString(R.string.dash_setting_toast));
                        } else {
                            ToastUtils.showToast(getResources().getString(R.string.note_not_support));
                        }

                        SYSDiaLogUtils.dismissProgress();
                    }
                },2000);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Errors show the throwable's text and leave the screen open so the user
                        // can try again.
                        ToastUtils.showToast(throwable.toString());
                        SYSDiaLogUtils.dismissProgress();
                    }
                },2000);
            }
        });
    }

}
