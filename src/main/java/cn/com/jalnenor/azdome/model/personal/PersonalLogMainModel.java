/*
 * Empty model for PersonalLogMainContract.IPersonaLogModel; it declares nothing beyond BaseModel
 * except newInstance, which returns a fresh instance.
 */
package cn.com.jalnenor.azdome.model.personal;

import cn.com.jalnenor.azdome.contract.personal.PersonalLogMainContract;
import cn.com.privemex.base.BaseModel;

public class PersonalLogMainModel extends BaseModel implements PersonalLogMainContract.IPersonaLogModel {


    public static PersonalLogMainModel newInstance(){
        return new PersonalLogMainModel();
    }

}
