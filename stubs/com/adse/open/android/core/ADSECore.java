// Stand-in for the ADSE SDK core: the app calls it once the user agreed to the protocol; nothing to start.
package com.adse.open.android.core;

public final class ADSECore {
    private ADSECore() {
    }

    public static void initializeOnUserProtocolAgreed() {
    }
}
