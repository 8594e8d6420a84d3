// Stand-in for the Share2 library: builds an ACTION_SEND intent for one shared file and starts it, through the system
// chooser unless told otherwise.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Builds an ACTION_SEND intent that carries one file URI as both EXTRA_STREAM and clip data, with
 * read permission granted, and starts it inside the system chooser unless that is turned off; a
 * missing URI or no matching app is only logged.
 */
public class Share2 {
    private final Activity activity;
    private final String contentType;
    private final String title;
    private final Uri shareFileUri;
    private final boolean forcedUseSystemChooser;

    private Share2(Builder builder) {
        activity = builder.activity;
        contentType = builder.contentType;
        title = builder.title;
        shareFileUri = builder.shareFileUri;
        forcedUseSystemChooser = builder.forcedUseSystemChooser;
    }

    public void shareBySystem() {
        if (shareFileUri == null) {
            Log.e("Share2", "nothing to share");
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(contentType);
        share.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        share.setClipData(ClipData.newRawUri(title, shareFileUri));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = forcedUseSystemChooser ? Intent.createChooser(share, title) : share;
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Share2", "no app can share " + contentType, e);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String contentType = "*/*";
        private String title;
        private Uri shareFileUri;
        private boolean forcedUseSystemChooser = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder forcedUseSystemChooser(boolean forcedUseSystemChooser) {
            this.forcedUseSystemChooser = forcedUseSystemChooser;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
