package cn.com.jalnenor.ota_tool.bean

import com.thoughtworks.xstream.annotations.XStreamAlias

/**
 * XStream reads a Function element into this class. Property names must match its child tags
 * exactly; the String tag is read into string, the name its callers use.
 */
@XStreamAlias("Function")
data class VersionInfoBean(val Cmd: String, val Status: String, @XStreamAlias("String") val string: String, val Chip: String)
