package cn.com.jalnenor.azdome.model.bean.hi;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The Hi live screen's state that outlives a rotation: whether the cam records sound.
 */
public class HiViewModel extends ViewModel {

    private MutableLiveData<Boolean> current;

    public MutableLiveData<Boolean> getCurrent() {
        if (current == null) current = new MutableLiveData<>();
        return current;
    }
}
