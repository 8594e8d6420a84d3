/*
 * Groups an empty view interface extending IBaseActivity, an empty model interface extending
 * IBaseModel, and an abstract presenter that binds BasePresenter's two type parameters to them.
 */
package cn.com.jalnenor.azdome.contract.personal;

import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;
import cn.com.privemex.base.IBaseModel;

/**
 * 描述：使用MVP模式
 */

public interface PersonalLogMainContract {
    interface IPersonaLogView extends IBaseActivity{
    }

    interface IPersonaLogModel extends IBaseModel {

    }

    /**
     * Presenter负责完成View于Model间的交互
     */
    abstract class PersonaLogMainPresenter extends BasePresenter<IPersonaLogModel,IPersonaLogView>{

    }
}
