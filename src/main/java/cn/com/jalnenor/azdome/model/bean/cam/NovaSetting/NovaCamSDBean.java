package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import org.simpleframework.xml.Root;

/**
 * A Nova command's answer whose Value is large or text (free/total card space, remaining time).
 */
@Root(name = "Function", strict = false)
public class NovaCamSDBean extends NovaCamFunctionBean {
}
