package cn.com.jalnenor.ota_tool.bean

import com.thoughtworks.xstream.annotations.XStreamAlias

/**
 * XStream reads a Function element into this class. Property names must match its child tags
 * exactly.
 */
@XStreamAlias("Function")
data class VersionInfoBean(val Cmd: String, val Status: String, val String: String, val Chip: String)
