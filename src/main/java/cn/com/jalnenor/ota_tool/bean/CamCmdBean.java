/*
 * Holds one command reply that XStream maps from a "Function" element: a command name, an int
 * status, a numeric value kept as a long, and a string value; toString prints all four.
 */
package cn.com.jalnenor.ota_tool.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Function")
public class CamCmdBean {
    public String Cmd;      //对应的命令类型
    public int Status;      //对应的状态
    public long Value;      //对应的值
    public String String;      //对应的值

    @Override
    public java.lang.String toString() {
        return "CamCmdBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", Value=" + Value +
                ", String=" + String +
                '}';
    }
}
