/*
 * Holds a single int event code named for deleting a movie.
 */
package cn.com.privemex.constant;

public class RxBusEventCode {

    public static final int RX_BUS_CODE_DELETE_MOVIE = 666888;
}
