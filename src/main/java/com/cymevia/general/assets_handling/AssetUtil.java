/*
 * Turns server style JSON into parsed style data and maps asset URLs to files in the directory
 * returned by SdkDeviceUtils.getInnerStoragePathIfPosible. parseAssets routes a style string to
 * one StyleParser method by its top-level key. ParserAsyncTask runs parseAssets over the stored
 * global, interstitial and banner styles and passes only the global result to a listener. File
 * names follow two schemes, the last path segment (createAssetFileName) and the slash-stripped
 * path plus the last segment (the methods ending in 2), so a name built by one scheme is not found
 * by the other.
 */
package com.cymevia.general.assets_handling;

import android.content.Context;

import com.cymevia.general.database.ServerConfigStorage;
import com.cymevia.general.utils.KPAsyncTask;
import com.cymevia.general.utils.KPLogger;
import com.cymevia.general.utils.PropertiesObj;
import com.cymevia.general.utils.SdkDeviceUtils;
import com.cymevia.general.utils.Utils;
import com.cymevia.sdk.utils.TestUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetUtil {

    private static final String TAG = AssetUtil.class.getSimpleName();
    private static final String GLOBAL_STYLE_PARAMS = "globalStyleParams";
    private static final String INTERSTITIAL_ASSETS = "interstitial";
    private static final String BANNER_ASSETS = "banner";
    private static final String PANEL_FAMILY_ASSETS = "panelFamily";

    /**
     * Checks globalStyleParams, then interstitial, then banner, and parses only the first key
     * present. Null input, bad JSON, a parser exception, or none of the three keys all return
     * false.
     */
    public static boolean parseAssets(Context context, String style) {
        if (context == null || style == null)
            return false;
        try {
            JSONObject assets = new JSONObject(style);
            if (assets.has(GLOBAL_STYLE_PARAMS))
                return StyleParser.parseGlobalStyleData(context, assets.getJSONObject(GLOBAL_STYLE_PARAMS));
            else if (assets.has(INTERSTITIAL_ASSETS))
                return StyleParser.parseInterstitialData(context, assets.getJSONObject(INTERSTITIAL_ASSETS));
            else if (assets.has(BANNER_ASSETS))
                return StyleParser.parseBannerData(context, assets.getJSONObject(BANNER_ASSETS));
        } catch (Exception e) {
            KPLogger.e(TAG, "Error when trying to parse assets: " + e.getMessage());
        }
        return false;
    }


    /**
     * Keeps the text after the last slash, so "img/ads/bg.png" gives "bg.png". With no slash,
     * lastIndexOf returns -1 and the whole string is kept; a trailing slash gives an empty name.
     */
    private static String createAssetFileName(String remoteFilePath) {
        String assetFileName = null;
        if (remoteFilePath != null) {
            assetFileName = remoteFilePath.substring(remoteFilePath.lastIndexOf("/") + 1, remoteFilePath.length());
        }
        return assetFileName;
    }

    /**
     * Removes every slash and then appends the last segment, so "img/bg.png" becomes "imgbg.png" +
     * "bg.png" = "imgbg.pngbg.png".
     */
    private static String createAssetFileName2(String remoteFilePath) {
        String assetFileName = null;
        if (remoteFilePath != null) {
            assetFileName = remoteFilePath.replace("/", "") +
                    remoteFilePath.substring(remoteFilePath.lastIndexOf("/") + 1, remoteFilePath.length());
        }
        return assetFileName;
    }

    public static boolean createAssetFile(Context context, String url) {
        if (url != null && !url.equals("")) {
            if (!TestUtils.isMultiEnv() && url.startsWith("http://")) {
                return false;
            }
            String assetsFileName = createAssetFileName(url);
            File saveDirectory = SdkDeviceUtils.getInnerStoragePathIfPosible(context);
            File fileToSave = new File(saveDirectory, assetsFileName);
            fileToSave.exists();
        }
        return true;
    }

    /**
     * Uses the last-segment name, so it affects the same files getAssetFile finds, not those of
     * getAssetFile2.
     */
    public static void deleteAssetFile(Context context, String url) {
        if (url != null) {
            String assetsFileName = createAssetFileName(url);
            File saveDirectory = SdkDeviceUtils.getInnerStoragePathIfPosible(context);
            File fileToRemove = new File(saveDirectory, assetsFileName);
            if (fileToRemove.exists())
                fileToRemove.delete();
        }
    }

    public static void deleteAssetFile2(Context context, String url) {
        if (url != null) {
            String assetsFileName = createAssetFileName2(url);
            File saveDirectory = SdkDeviceUtils.getInnerStoragePathIfPosible(context);
            File fileToRemove = new File(saveDirectory, assetsFileName);
            if (fileToRemove.exists())
                fileToRemove.delete();
        }
    }

    public static File getAssetFile(Context context, String url) {
        File fileToGet = null;
        if (url != null) {
            try {
                if (TestUtils.isMultiEnv() || !url.startsWith("http://")) {
                    String assetsFileName = createAssetFileName(url);
                    File saveDirectory = SdkDeviceUtils.getInnerStoragePathIfPosible(context);
                    if (!url.equals("")) {
                        fileToGet = new File(saveDirectory, assetsFileName);
                        return fileToGet.exists() ? fileToGet : null;
                    }
                }
            } catch (Exception ex) {
                KPLogger.e(ex.getLocalizedMessage());
            }
        }
        return fileToGet;
    }

    /**
     * Does the same lookup under the second naming scheme, with no http check and with errors
     * swallowed.
     */
    public static File getAssetFile2(Context context, String url) {
        File fileToGet = null;
        if (url != null) {
            try {
                String assetsFileName = createAssetFileName2(url);
                File saveDirectory = SdkDeviceUtils.getInnerStoragePathIfPosible(context);
                if (!url.equals("")) {
                    fileToGet = new File(saveDirectory, assetsFileName);
                    return fileToGet.exists() ? fileToGet : null;
                }
            } catch (Exception ignored) {

            }
        }
        return fileToGet;
    }

    /**
     * Tries the candidate names in order. A candidate equal to prevStyle's value for key is
     * accepted at once when that file exists and is non-empty. Any other candidate first causes
     * the previous file, if it exists, to be deleted, and then createAssetFile decides. Example:
     * the previous value is "img/bg.png" and is cached, and the candidates are "img/bg.webp" then
     * "img/bg.png". The webp name differs, so bg.png is deleted and createAssetFile accepts
     * "img/bg.webp".
     */
    public static boolean loadAsset(Context context, JSONObject prevStyle, JSONObject newStyle, String key) throws JSONException {
        ArrayList<String> imageNames = generateAssetFileImageList(newStyle, key);
        if (!imageNames.isEmpty()) {
            boolean result = false;
            for (int i = 0; i < imageNames.size(); i++) {
                if (prevStyle != null) {
                    String prevUrl = prevStyle.optString(key);
                    File prevAssetFile = getAssetFile(context, prevUrl);
                    if ((prevUrl == null || !prevUrl.equals(imageNames.get(i))) || prevAssetFile == null || !prevAssetFile.exists() || prevAssetFile.length() == 0) {
                        if (prevUrl != null && !prevUrl.equals("") && prevAssetFile != null && prevAssetFile.exists())
                            deleteAssetFile(context, prevUrl);
                        result = createAssetFile(context, imageNames.get(i));
                    } else
                        result = true;
                } else
                    result = createAssetFile(context, imageNames.get(i));
                if (result) {
                    // Overwrites key in the caller's newStyle with the accepted name, then stops
                    // at the first success.
                    newStyle.put(key, imageNames.get(i));
                    break;
                }
            }
            return result;
        }
        return false;
    }


    /**
     * Builds candidate names from newStyle[key] plus an optional array of extensions under key +
     * "Arr", kept in array order. Entries spelled webp, webP or WEBP are kept only when
     * Utils.isWebViewSupportWebP() is true. If no candidate results, the list holds the plain
     * value, which optString makes empty when the key is missing.
     */
    public static ArrayList<String> generateAssetFileImageList(JSONObject newStyle, String key) {
        ArrayList<String> result = new ArrayList<>();
        String imageName = newStyle.optString(key);
        if (newStyle.has(key + "Arr")) {
            JSONArray imageNames = newStyle.optJSONArray(key + "Arr");
            if (imageNames != null && imageNames.length() > 0) {
                String path = "";
                if (imageName != null)
                    path = imageName.substring(0, imageName.lastIndexOf(".") + 1);
                for (int i = 0; i < imageNames.length(); i++) {
                    String extension = imageNames.optString(i, "");
                    if (extension.equals("webp") || extension.equals("webP") || extension.equals("WEBP")) {
                        if (Utils.isWebViewSupportWebP()) {
                            result.add(path + extension);
                        }
                    } else {
                        result.add(path + extension);
                    }
                }
            }
        }
        if (result.isEmpty())
            result.add(imageName);
        return result;
    }

    /**
     * Parses all three stored styles but returns only the global style's outcome; the interstitial
     * and banner results are discarded.
     */
    public static class ParserAsyncTask extends KPAsyncTask<Boolean> {

        private Context mContext;
        private IOnStyleParseListener mStyleParseListener;

        public interface IOnStyleParseListener {
            void onParseFinished(boolean complete);
        }

        public ParserAsyncTask(Context context, IOnStyleParseListener styleParseListener) {
            mContext = context;
            mStyleParseListener = styleParseListener;
        }

        @Override
        protected Boolean doInBackground() {
            boolean result = false;
            PropertiesObj propertiesObj = ServerConfigStorage.getInstance().loadAppProperties();
            // With no stored properties, nothing is parsed and false is reported.
            if (propertiesObj != null) {
                String globalStyle = propertiesObj.getGlobalPropertiesStyle();
                result = parseAssets(mContext, globalStyle);

                String interstitialStyle = propertiesObj.getInterstitialViewStyle();
                parseAssets(mContext, interstitialStyle);

                String bannerStyle = propertiesObj.getBannerViewStyle();
                parseAssets(mContext, bannerStyle);
            }

            return result;
        }

        @Override
        protected void onPostExecute(Boolean complete) {
            // A null listener means the result is dropped.
            if (mStyleParseListener != null)
                mStyleParseListener.onParseFinished(complete);
        }
    }

    public static void parseStyleAsync(final Context context, ParserAsyncTask.IOnStyleParseListener styleParseListener) {
        // Builds a new task on every call.
        new ParserAsyncTask(context, styleParseListener).execute();
    }
}
