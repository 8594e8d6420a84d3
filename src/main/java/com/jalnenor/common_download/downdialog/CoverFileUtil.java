package com.jalnenor.common_download.downdialog;

import cn.com.privemex.utils.ToolUtil;

/**
 * Where the covers (thumbnails) of cam files are cached.
 */
public class CoverFileUtil {

    public static String getDashCoverPath() {
        return ToolUtil.local_thumbnail_path;
    }
}
