/*
 * Declares the live-view screen's three roles. The screen calls one presenter method per button or
 * start-up step, passing integer token, command and argument values. The presenter gets the
 * matching RxJava Observable from the model and reports through the view's callbacks: error,
 * snapshot, gallery, settings, dialog and status text. Nova and Hi cams each have their own
 * work-mode method.
 */
package cn.com.jalnenor.azdome.contract.cam;

import android.content.Context;

import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean.NovaCamGetBean;
import cn.com.jalnenor.azdome.model.bean.hi.HiViewModel;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;
import cn.com.privemex.base.IBaseModel;

import io.reactivex.Observable;

/**
 * A cam's live view: record, stop, snapshot and mode commands, and the cam's state read at start.
 */
public interface IjkVideoMainContract {

    interface IIjkVideoMainModel extends IBaseModel {
        Observable<CamListCmdBean> getWIFI(int custom, int cmd, int par);

        Observable<CamListCmdBean> getIMAGE(int custom, int cmd);

        Observable<NovaCamGetBean> getSetting(int custom, int cmd);

        /**
         * Unlike the integer-coded calls above, getWork takes a whole command string; this matches
         * btnHiSetWorkMode's String parameter.
         */
        Observable<String> getWork(String command);
    }

    interface IIjkVideoMainView extends IBaseActivity {
        void showNetworkError();

        void showSnapshot();

        void showGallery();

        void setSetting();

        void stopDialog();

        /**
         * The status comes back as text, so the view parses or shows it as given.
         */
        void setVideoStatus(String result);
    }

    abstract class IjkVideoMainPresenter extends BasePresenter<IIjkVideoMainModel, IIjkVideoMainView> {
        public abstract void btnCmdVideoRecord(int token, int cmdid, int cmd);

        public abstract void btnCmdVideoStop(int token, int cmdid, int cmd);

        public abstract void btnNovaGetWorkMode(Context context);

        /**
         * The Hi path reads its mode through a HiViewModel handed in by the screen, while the Nova
         * path receives only a Context.
         */
        public abstract void btnHiGetWorkMode(HiViewModel mViewModel);

        public abstract void btnCmdPhotoMode(int token, int cmdid, int cmd);

        public abstract void btnCmdSnapshot(int token, int cmdid);

        public abstract void initSetting(int token, int cmdid, int cmd);

        public abstract void btnHiSetWorkMode(String command);

        public abstract void onResolution(int widthHeight);
    }
}
