/*
 * Maps the same "Function" element name as CamCmdBean, but Value is kept as text instead of a
 * long, and toString quotes both string values.
 */
package cn.com.jalnenor.ota_tool.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Function")
public class CamListCmdBean {
    public String Cmd;      //对应的命令类型
    public int Status;      //对应的状态
    public String String;      //对应的值
    public String Value;      //对应的值


    @Override
    public java.lang.String toString() {
        return "CamListCmdBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", String='" + String + '\'' +
                ", Value='" + Value + '\'' +
                '}';
    }
}
