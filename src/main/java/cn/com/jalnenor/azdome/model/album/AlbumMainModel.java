/*
 * Supplies the album screen's tab titles, read from the album_title string array in the
 * application resources each time getTabs is called.
 */
package cn.com.jalnenor.azdome.model.album;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.contract.album.AlbumMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;

public class AlbumMainModel implements AlbumMainContract.IAlbumMainModel {

    public static AlbumMainModel newInstance() {
        return new AlbumMainModel();
    }

    @Override
    public String[] getTabs() {
        return DashCamApplication.getAppContext().getResources().getStringArray(R.array.album_title);
    }

}
