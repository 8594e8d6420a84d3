package cn.com.jalnenor.azdome.contract.cam.child.mstartabs;

/**
 * The MStar cam's video tab: the same Config.cgi file pages, deletion and download as the photo tab.
 */
public interface MstarDashVideoMainContract {

    interface IVideoMainModel extends MstarDashCameraMainContract.ICameraMainModel {
    }

    interface IVideoMainView extends MstarDashCameraMainContract.ICameraMainView {
    }

    abstract class DashVideoPresenter extends MstarDashCameraMainContract.Presenter<IVideoMainModel, IVideoMainView> {
    }
}
