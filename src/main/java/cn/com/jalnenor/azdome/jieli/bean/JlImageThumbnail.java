/*
 * Holds a thumbnail image's URL and path as two separately set strings. Both stay null until their
 * setters are called.
 */
package cn.com.jalnenor.azdome.jieli.bean;

public class JlImageThumbnail {
    private String ThumbnailImgUrl;
    private String ThumbnailImgPath;

    public String getThumbnailImgUrl() {
        return ThumbnailImgUrl;
    }

    public void setThumbnailImgUrl(String thumbnailImgUrl) {
        ThumbnailImgUrl = thumbnailImgUrl;
    }

    public String getThumbnailImgPath() {
        return ThumbnailImgPath;
    }

    public void setThumbnailImgPath(String thumbnailImgPath) {
        ThumbnailImgPath = thumbnailImgPath;
    }
}
