package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import org.simpleframework.xml.Root;

/**
 * The Nova cam's answer to taking a photo (cmd 1001).
 */
@Root(name = "Function", strict = false)
public class NovaCamPhotoBean extends NovaCamFunctionBean {
}
