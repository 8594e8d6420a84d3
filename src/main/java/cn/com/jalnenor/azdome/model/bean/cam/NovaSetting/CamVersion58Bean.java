package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import org.simpleframework.xml.Root;

/**
 * The Nova cam's firmware version (cmd 3012), given in String.
 */
@Root(name = "Function", strict = false)
public class CamVersion58Bean extends NovaCamFunctionBean {
}
