/*
 * Checks that MyFirebaseMessagingService turns a fence-warning data push into a system
 * notification only when a login token is stored. The module is initialised, the service is built
 * through Robolectric, and it is fed two pushes from fenceWarningPush. The first arrives with an
 * empty token and must leave the notification manager empty. The second arrives with a token, and
 * its notification text and content intent are inspected. The token is read from IndexSpUtil, so
 * the order of the encode calls decides which push is expected to show.
 */
package com.jalnenor.fourth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.fourth.activity.FenceWarningDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push from the cloud about a fence warning becomes a notification that opens the warning. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushNotificationTest {

    /**
     * Builds a RemoteMessage from a bundle of the string pairs the service reads. The warningId
     * travels as a string, so 42 is sent as "42", and the intent is expected to carry it back as
     * the int 42.
     */
    private static RemoteMessage fenceWarningPush(int warningId) {
        Bundle push = new Bundle();
        push.putString("contentType", "6");
        push.putString("id", String.valueOf(warningId));
        push.putString("deviceSn", "SN860");
        push.putString("gcm.n.e", "1");
        // The title and body keys fill the notification; the body is the text later compared with
        // EXTRA_TEXT.
        push.putString("gcm.notification.title", "Fence warning");
        push.putString("gcm.notification.body", "Car 860 left Home");
        return new RemoteMessage(push);
    }

    @Test
    public void aFenceWarningPushOpensTheWarningOnlyForALoggedInUser() {
        // The module is initialised before the service is created, so whatever it sets up is in
        // place when the push arrives.
        new ModuleFourthAppInit().onInitModule(RuntimeEnvironment.getApplication());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        IndexSpUtil.INSTANCE.encode("token", "");
        service.onMessageReceived(fenceWarningPush(41));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        IndexSpUtil.INSTANCE.encode("token", "token-of-a-user");
        service.onMessageReceived(fenceWarningPush(42));
        // get(0) is safe because the first push left the list empty, so the only notification is
        // the one for warning 42.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Car 860 left Home", shown.extras.getString(Notification.EXTRA_TEXT));
        // The shadow of the PendingIntent exposes the intent it wraps, which holds both the target
        // activity and the warning id.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(FenceWarningDetails.class.getName(), opens.getComponent().getClassName());
        assertEquals(42, opens.getIntExtra("fence_warning_id", 0));
    }
}
