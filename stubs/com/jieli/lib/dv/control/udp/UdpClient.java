// Stand-in for the Jieli DV SDK's UdpClient: the UDP endpoint of the cam's live stream (kept, not streamed).
package com.jieli.lib.dv.control.udp;

public class UdpClient {
    private static final UdpClient INSTANCE = new UdpClient();
    private String ip;
    private int port;

    public static UdpClient getInstance() {
        return INSTANCE;
    }

    public void createClient(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
