/*
 * Lets the user toggle camera options whose indexes are 4, 8, 16, 32, 64 or 128, and on leaving
 * sends their sum to the dash camera as one command value. The option list, the values already
 * selected, the command number and the title arrive as intent extras in initData. initData also
 * builds the adapter that initView then attaches clicks to. Clicks only change listAdasSelect;
 * nothing is sent until the back button or system back runs doBackTask. A successful send stores
 * the value in preferences under the command number and returns the command and selection count to
 * the caller; a failed send shows an error and leaves the screen open.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.NovaSettingMultiSelectItemAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamRecyItemBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NovaSettingMultiSelectListActivity extends BaseCompatActivity {

    /**
     * 行车记录仪多选
     */
    @BindView(R.id.rv)
    RecyclerView rv_recycler;
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.hi_setting_text)
    TextView hi_setting_text;

    /**
     * Used only by the close, set and open stream chain; sendWifi creates its own Api instead.
     */
    private Repository repository = new Repository();
    private NovaSettingMultiSelectItemAdapter mAdapter;
    /**
     * Replaced by the intent extra in initData; the same list is given to the adapter and read by
     * position in sendOtherWifi.
     */
    private List<NovaCamRecyItemBean> novaCamRecyItemBeans = new ArrayList<>();
    private String itemTitle;
    /**
     * Selected option values; each click toggles one value in or out, so a click never adds a
     * value that is already present.
     */
    private List<Integer> listAdasSelect  = new ArrayList<>();
    /**
     * Command number the selection is sent under; it is 0 when the extra is missing, and it is
     * also the preference key and the itemCmd result extra.
     */
    private int itemCmd;
    private PreferencesUtil preferencesUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_resolution_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        preferencesUtil = new PreferencesUtil(this, true);
        if (getIntent() != null){
            // Both lists are cast from Serializable extras; a missing extra gives null rather than
            // an empty list.
            novaCamRecyItemBeans = (List<NovaCamRecyItemBean>) getIntent().getSerializableExtra("CustomADASList");
            listAdasSelect  = (List<Integer>)getIntent().getSerializableExtra("SelectADASList");
            itemCmd = getIntent().getIntExtra("CustomCmd", 0);
            itemTitle  = getIntent().getStringExtra("CustomTitle");
        }
        // Without a title extra the layout's own text is kept.
        if (!TextUtils.isEmpty(itemTitle)){
            hi_setting_text.setText(itemTitle);
        }
        rv_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // initView attaches the click listener to this adapter, so initData must have run before
        // initView.
        mAdapter = new NovaSettingMultiSelectItemAdapter(novaCamRecyItemBeans);
        rv_recycler.setAdapter(mAdapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each click toggles the clicked item's value in listAdasSelect; items whose index string
        // matches none of the six cases are ignored.
        mAdapter.setOnItemClickLitener((list, view, position) -> {
            switch (list.get(position).getmIndex()) {
                case "4":
                    if (listAdasSelect .contains(4)) {
                        // Removing an Integer object removes by value; passing a plain int would
                        // call remove(int) and drop the element at that position instead.
                        listAdasSelect .remove(new Integer("4"));
                    } else {
                        listAdasSelect .add(4);
                    }
                    break;
                case "8":
                    if (listAdasSelect .contains(8)) {
                        listAdasSelect .remove(new Integer("8"));
                    } else {
                        listAdasSelect .add(8);
                    }
                    break;
                case "16":
                    if (listAdasSelect .contains(16)) {
                        listAdasSelect .remove(new Integer("16"));
                    } else {
                        listAdasSelect .add(16);
                    }
                    break;
                case "32":
                    if (listAdasSelect .contains(32)) {
                        listAdasSelect .remove(new Integer("32"));
                    } else {
                        listAdasSelect .add(32);
                    }
                    break;
                case "64":
                    if (listAdasSelect .contains(64)) {
                        listAdasSelect .remove(new Integer("64"));
                    } else {
                        listAdasSelect .add(64);
                    }
                    break;
                case "128":
                    if (listAdasSelect .contains(128)) {
                        listAdasSelect .remove(new Integer("128"));
                    } else {
                        listAdasSelect .add(128);
                    }
                    break;
            }
        });

        ijk_back.setOnClickListener(v-> doBackTask());

    }

    /**
     * Sends the summed value under itemCmd; only on success is it saved and the screen closed, so
     * after the error toast the user stays here and can retry by going back again.
     */
    private void sendWifi(int selectValue) {
        Api webSocketApi = RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class);
        webSocketApi.getWIFI(1, itemCmd, selectValue)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(bean -> {
                    //记录cmd和对应的selectValue
                    preferencesUtil.setString(String.valueOf(itemCmd), String.valueOf(selectValue));
                    ToastUtils.showToast(R.string.dash_setting_toast);
                    exitAction();
                }, throwable -> ToastUtils.showToast(R.string.dash_setting_error));
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Light status bar text when Constant.bAPPVerSion is set, dark text otherwise.
        if (Constant.bAPPVerSion){
            mImmersionBar.statusBarDarkFont(false);
        }else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (repository != null) {
            repository.unSubscribe();
        }
    }

    /**
     * 关闭视频流，设置其他设置，打开视频流
     *
     * @param position
     */
    private void sendOtherWifiSetting(int value, int position) {
        // Observable.concat subscribes to each source only after the previous one completes, so
        // the setting is sent only once the stream has closed, and the stream reopens only after
        // the setting succeeds; an error in any step ends the chain and skips the later steps.
        List<Observable<Void>> observables = new ArrayList<>();
        //close the stream
        Observable<Void> sacObservable = Observable.create(emitter -> closeStream(emitter));
        //dash setting
        Observable<Void> cAcObservable = Observable.create(emitter -> sendOtherWifi(value, position, emitter));
        //open the stream
        Observable<Void> tcObservable = Observable.create(emitter -> openStream(emitter));
        observables.add(sacObservable);
        observables.add(cAcObservable);
        observables.add(tcObservable);
        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    private void closeStream(Emitter<Void> emitter){
        // Command 2015 with 0 here and with 1 in openStream; completing the emitter is what lets
        // concat move on to the setting step.
        repository.getWIFI(1, 2015, 0, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean wifiBean) {
                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                emitter.onError(throwable);
                WaitDialog.dismiss();
            }

        });
    }

    private void sendOtherWifi(int value, int position, Emitter<Void> emitter) {
        // The camera receives the item's index string parsed as an int, while value is what gets
        // stored; a non-numeric index throws NumberFormatException.
        int index = Integer.parseInt(novaCamRecyItemBeans.get(position).getmIndex());
        repository.getWIFI(1, itemCmd, index, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean wifiBean) {
                preferencesUtil.setString(String.valueOf(itemCmd), String.valueOf(value));
                ToastUtils.showToast(R.string.dash_setting_toast);
                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToast(R.string.dash_setting_error);
                emitter.onError(throwable);
                WaitDialog.dismiss();
            }

        });
    }


    private void openStream(Emitter<Void> emitter){
        repository.getWIFI(1, 2015, 1, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean wifiBean) {
                emitter.onComplete();
                // WaitDialog is dismissed on every error and only after this last step succeeds,
                // so it stays up across the whole chain.
                WaitDialog.dismiss();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                emitter.onError(throwable);
                WaitDialog.dismiss();
            }

        });
    }

    @Override
    public void onBackPressedSupport() {
        // System back follows the same path as the on-screen back button, so the selection is sent
        // either way.
        doBackTask();
    }

    private void doBackTask(){
        // With no selection nothing is sent and the screen closes at once with a count of 0.
        if(listAdasSelect.size() == 0){
            exitAction();
        }else{
            // Each value is a distinct power of two, so the sum acts as a bit mask: selecting 4
            // and 32 sends 36.
            int iSelectValue = 0;
            for (int i=0;i<listAdasSelect.size();i++){
                iSelectValue += listAdasSelect.get(i);
            }
            sendWifi(iSelectValue);
        }
    }

    //传递参数返回
    private void exitAction(){
        // The result is always RESULT_OK; itemCmd goes back as a string and selectCount as the
        // number of chosen values, not their sum.
        Intent intent = new Intent();
        intent.putExtra("itemCmd", String.valueOf(itemCmd));
        intent.putExtra("selectCount", listAdasSelect.size());
        setResult(RESULT_OK, intent);
        finish();
    }
}
