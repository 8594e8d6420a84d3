package cn.com.jalnenor.azdome.contract.cam.child.mstartabs;

/**
 * The MStar cam's video tab: the same Config.cgi file pages, deletion and download as the photo
 * tab, shown by the same screen as the emergency tab (MstarDashVideoFragment extends it).
 */
public interface MstarDashVideoMainContract {

    interface IVideoMainModel extends MstarDashEmerMainContract.IEmerMainModel {
    }

    interface IVideoMainView extends MstarDashEmerMainContract.IEmerMainView {
    }

    abstract class DashVideoPresenter extends MstarDashEmerMainContract.DashEmerPresenter {
    }
}
