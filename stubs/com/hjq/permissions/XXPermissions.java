// Stand-in for XXPermissions: checks runtime permissions, asks the system for the missing ones and reports to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static boolean checkMode;
    private static final AtomicInteger requestCount = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    /** Whether requests are checked against the manifest (kept; this stand-in checks nothing more). */
    public static void setCheckMode(boolean enabled) {
        // Only stored, and nothing here reads it; in check mode the library throws when a
        // requested permission is not declared in the manifest.
        checkMode = enabled;
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (permission != null && !this.permissions.contains(permission)) this.permissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(String[]... permissions) {
        for (String[] group : permissions) {
            if (group != null) permission(group);
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        return permission(permissions.toArray(new String[0]));
    }

    /**
     * Reports at once when every permission is granted; otherwise asks the system through the
     * activity's result registry and reports the answer: onDenied for the refused ones, then
     * onGranted(granted, false) when some were granted.
     */
    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        if (isGranted(context, requested)) {
            callback.onGranted(requested, true);
            return;
        }
        Activity activity = findActivity(context);
        // Without a ComponentActivity behind the context, the system is never asked and the
        // callback hears the current state at once; the library can also ask from a plain
        // Activity.
        if (!(activity instanceof ComponentActivity)) {
            report(context, activity, requested, callback);
            return;
        }
        List<String> asked = new ArrayList<>();
        for (String permission : requested) {
            String current = onThisVersion(permission);
            if (current != null && !asked.contains(current)) asked.add(current);
        }
        ComponentActivity componentActivity = (ComponentActivity) activity;
        String key = "XXPermissions#" + requestCount.incrementAndGet();
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> permissionLauncher = componentActivity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    report(context, activity, requested, callback);
                });
        launcher[0] = permissionLauncher;
        permissionLauncher.launch(asked.toArray(new String[0]));
    }

    private static void report(Context context, Activity activity, List<String> requested, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : requested) {
            if (isGranted(context, permission)) granted.add(permission);
            else denied.add(permission);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean doNotAskAgain = false;
        for (String permission : denied) {
            String current = onThisVersion(permission);
            if (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, current)) {
                doNotAskAgain = true;
                break;
            }
        }
        callback.onDenied(denied, doNotAskAgain);
        if (!granted.isEmpty()) callback.onGranted(granted, false);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The permission that stands for the given one on the running Android version, as XXPermissions
     * maps them: media and nearby-Wi-Fi permissions (Android 13) fall back to storage and location,
     * Bluetooth scan (Android 12) to location; null where the older version needs no permission.
     */
    private static String onThisVersion(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.TIRAMISU) {
            if (permission.equals(Permission.READ_MEDIA_IMAGES) || permission.equals(Permission.READ_MEDIA_VIDEO)) return Permission.READ_EXTERNAL_STORAGE;
            if (permission.equals(Permission.NEARBY_WIFI_DEVICES)) return Permission.ACCESS_FINE_LOCATION;
            if (permission.equals("android.permission.POST_NOTIFICATIONS")) return null;
        }
        if (sdk < Build.VERSION_CODES.S) {
            if (permission.equals(Permission.BLUETOOTH_SCAN)) return Permission.ACCESS_FINE_LOCATION;
            if (permission.equals(Permission.BLUETOOTH_CONNECT)) return null;
        }
        return permission;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            String current = onThisVersion(permission);
            // Every permission goes through checkSelfPermission here; the library checks special
            // ones, such as SYSTEM_ALERT_WINDOW, through their own system calls.
            if (current != null && ContextCompat.checkSelfPermission(context, current) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean isGranted(Context context, String[]... permissions) {
        for (String[] group : permissions) {
            if (!isGranted(context, group)) return false;
        }
        return true;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return isGranted(context, permissions.toArray(new String[0]));
    }

    /** Opens the app's page in the system settings, where the user can grant what was refused. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored and the app details page always opens; the library
        // picks a settings page that suits the listed permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context, String[] permissions) {
        startPermissionActivity(context, java.util.Arrays.asList(permissions));
    }
}
