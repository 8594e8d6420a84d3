package cn.com.privemex.network;

/**
 * The callback of the library's requests is the app's one
 * (cn.com.jalnenor.azdome.network.BaseCallBack); this name is kept for the Repository overloads
 * and services that ask for it.
 */
public abstract class BaseCallBack<T> extends cn.com.jalnenor.azdome.network.BaseCallBack<T> {
}
