package cn.com.jalnenor.azdome.constant;

/**
 * Which kind of device the app talks to; the message services pick their listening port from it.
 */
public class DeviceType {

    public enum Devices {
        SPORT_CAMERA,
        DRIVING_RECORD
    }

    private static Devices currentDevice = Devices.DRIVING_RECORD;

    public static Devices getCurrentDevice() {
        return currentDevice;
    }

    public static void setCurrentDevice(Devices device) {
        currentDevice = device;
    }
}
