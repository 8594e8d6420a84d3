/*
 * Background task that downloads an app store web page for a package and scrapes the version shown
 * there with a CSS selector. On the UI thread, if that version differs from the one passed in, it
 * shows a two-button dialog. Package names containing "kacam" use the Google Play page and
 * selector, and all others use the Tencent store page. The confirm button opens the Play store
 * details for the running app's own package.
 */
package cn.com.jalnenor.azdome.update;

import cn.com.jalnenor.azdome.constant.Constant;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.lddialog.IDialog;
import cn.com.jalnenor.lddialog.LDDialog;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class CheckVersionAsyncTask extends AsyncTask<String, String, String> {
    private Context mContext;
    private String oldVersion;
    private String latestVersion;

    /**
     * The package name is appended to this prefix when the request is built in doInBackground.
     */
    private String googleUrl = Constant.otaHost("https://play.google.com") + "/store/apps/details?id=";
    //google 版本号
    private String googleSelect = "div.hAyfc:nth-child(4) span.htlgb div:nth-child(1) span:nth-child(1)";
    /**
     * Both selectors depend on the store page's markup. If nothing matches, elements.first()
     * returns null, ownText() throws a NullPointerException, and that is caught below, so no
     * version is reported.
     */
    private String tencentSelect = "div.det-othinfo-container div.det-othinfo-data";
    //腾讯版本号
    private String tencentUrl = Constant.otaHost("https://android.myapp.com") + "/myapp/detail.htm?apkName=";
    private String packageName;


    public CheckVersionAsyncTask(Context context, String oldVersion, String packageName) {
        this.mContext = context;
        this.oldVersion = oldVersion;
        //包名
        this.packageName = packageName;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            Document doc;
            // The same "kacam" test picks the selector below, which keeps each store's URL paired
            // with its own selector.
            String url = packageName.contains("kacam") ? (googleUrl + packageName) : (tencentUrl + packageName);
            doc = Jsoup.connect(url).timeout(30000)
                    .referrer("http://www.google.com")
                    .get();

            Elements elements = doc.select(packageName.contains("kacam") ? googleSelect : tencentSelect);
            String s1 = elements.first().ownText();
            // This drops the first character when a V appears. For example, "V1.2.3" becomes
            // "1.2.3" so it can be compared with oldVersion.
            if (s1.contains("V")) {
                s1 = s1.substring(1);
            }
            latestVersion = s1;
        } catch (NullPointerException | IOException e) {
            e.printStackTrace();
        }
        return latestVersion;
    }

    @Override
    protected void onPostExecute(String newVersion) {
        // Any difference, ignoring case, triggers the dialog. For example, "1.2.4" against "1.2.3"
        // shows it, and so would a store version older than the installed one.
        if (newVersion != null && !newVersion.equalsIgnoreCase(oldVersion)) {
            new LDDialog.Builder(mContext)
                    .setTitle(mContext.getResources()
                            .getString(R.string.album_note))
                    .setContent(mContext.getResources()
                            .getString(R.string.album_note_upgrade_title))
                    .setRightButton(mContext.getResources()
                            .getString(R.string.cam_album_confirm), new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog iDialog) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + mContext.getPackageName()));
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                            // The URI is built from mContext.getPackageName(), the running app,
                            // not from the packageName field that was scraped.
                            mContext.startActivity(intent);
                            iDialog.dismiss();
                        }
                    })
                    .setLeftButton(mContext.getResources()
                            .getString(R.string.album_cancel), new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog iDialog) {
                            iDialog.dismiss();
                        }
                    }).show();
        }
        super.onPostExecute(newVersion);
    }
}
