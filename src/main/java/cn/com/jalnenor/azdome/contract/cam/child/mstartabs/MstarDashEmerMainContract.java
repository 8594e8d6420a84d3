package cn.com.jalnenor.azdome.contract.cam.child.mstartabs;

/**
 * The MStar cam's emer tab: the same Config.cgi file pages, deletion and download as the photo tab.
 */
public interface MstarDashEmerMainContract {

    interface IEmerMainModel extends MstarDashCameraMainContract.ICameraMainModel {
    }

    interface IEmerMainView extends MstarDashCameraMainContract.ICameraMainView {
    }

    abstract class DashEmerPresenter extends MstarDashCameraMainContract.Presenter<IEmerMainModel, IEmerMainView> {
    }
}
