// Stand-in for the phone's per-subscription TelephonyManager under Robolectric: a phone hands one for every subscription, the host only those a test set; here the phone's one SIM answers for any other.
package standin.telephony;

import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

@Implements(TelephonyManager.class)
public class ShadowSimTelephonyManager extends ShadowTelephonyManager {

    @Implementation
    @Override
    protected TelephonyManager createForSubscriptionId(int subId) {
        TelephonyManager set = super.createForSubscriptionId(subId);
        return set != null ? set : realTelephonyManager;
    }
}
