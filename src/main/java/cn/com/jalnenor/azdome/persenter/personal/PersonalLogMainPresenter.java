/*
 * Supplies the contract's abstract presenter with its model: a static factory builds the
 * presenter, getModel hands back whatever PersonalLogMainModel.newInstance returns, and onStart
 * does nothing.
 */
package cn.com.jalnenor.azdome.persenter.personal;

import cn.com.jalnenor.azdome.contract.personal.PersonalLogMainContract;
import cn.com.jalnenor.azdome.model.personal.PersonalLogMainModel;

public class PersonalLogMainPresenter extends PersonalLogMainContract.PersonaLogMainPresenter {

    public static PersonalLogMainPresenter newInstance() {
        return new PersonalLogMainPresenter();
    }

    @Override
    public PersonalLogMainContract.IPersonaLogModel getModel() {
        return PersonalLogMainModel.newInstance();
    }

    @Override
    public void onStart() {

    }
}
