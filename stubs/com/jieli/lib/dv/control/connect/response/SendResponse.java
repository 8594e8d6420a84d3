// Stand-in for the Jieli DV SDK's SendResponse: told whether a command went out (1) or not.
package com.jieli.lib.dv.control.connect.response;

public interface SendResponse {
    void onResponse(Integer code);
}
