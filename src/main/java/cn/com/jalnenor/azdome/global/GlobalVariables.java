/*
 * Lazily created singleton holding the camera resolution list and its own Repository. The instance
 * is made on the first getInstance call and reused afterwards. The getter returns the stored list
 * object itself, and the setter replaces it wholesale.
 */
package cn.com.jalnenor.azdome.global;

import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.DashCamResolutionListBean;
import cn.com.jalnenor.azdome.network.Repository;

import java.util.ArrayList;
import java.util.List;

public class GlobalVariables {

    private static GlobalVariables instance;
    private List<DashCamResolutionListBean> dashCamResolutionListBeans = new ArrayList<>();
    private Repository repository;

    private GlobalVariables() {
        // A separate Repository from the one DashCamApplication creates.
        repository = new Repository();
    }

    public static GlobalVariables getInstance() {
        // Creates the instance on first use; later calls return the same object.
        if (instance == null) {
            instance = new GlobalVariables();
        }
        return instance;
    }

    public List<DashCamResolutionListBean> getDashCamResolutionListBeans() {

        return dashCamResolutionListBeans;
    }

    public void setDashCamResolutionListBeans(List<DashCamResolutionListBean> dashCamResolutionListBeans) {
        this.dashCamResolutionListBeans = dashCamResolutionListBeans;
    }

    public Repository getRepository() {
        return repository;
    }

}
