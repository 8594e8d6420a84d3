// Stand-in for the ADSE SDK core: records that the user agreed to the protocol; nothing else to start.
package com.adse.open.android.core;

public final class ADSECore {
    private static volatile boolean initialized;

    private ADSECore() {
    }

    public static void initializeOnUserProtocolAgreed() {
        initialized = true;
    }
}
