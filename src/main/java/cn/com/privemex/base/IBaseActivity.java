package cn.com.privemex.base;

/**
 * View side of the MVP contracts: what a presenter may ask of any screen.
 */
public interface IBaseActivity {

    void showToast(String msg);
}
