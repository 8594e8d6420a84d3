/*
 * Holds live-view stream links read from XML through Simple XML.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CamRtspBean implements Serializable {

    /**
     * Required by default, so a reply without MovieLiveViewLink fails to deserialize.
     */
    @Element(name = "MovieLiveViewLink")
    private String MovieLiveViewLink;

    /**
     * Optional; stays null when the reply has no photo link, so callers must check before use.
     */
    @Element(name = "PhotoLiveViewLink", required = false)
    private String PhotoLiveViewLink;

    public String getMovieLiveViewLink() {
        return MovieLiveViewLink;
    }

    public void setMovieLiveViewLink(String movieLiveViewLink) {
        MovieLiveViewLink = movieLiveViewLink;
    }

    public String getPhotoLiveViewLink() {
        return PhotoLiveViewLink;
    }

    public void setPhotoLiveViewLink(String photoLiveViewLink) {
        PhotoLiveViewLink = photoLiveViewLink;
    }

    @Override
    public String toString() {
        return "CamRtspBean{" +
                "MovieLiveViewLink='" + MovieLiveViewLink + '\'' +
                ", PhotoLiveViewLink=" + PhotoLiveViewLink +
                '}';
    }
}
