/*
 * Serves the texts for the parental lock dialog from a static map that is filled lazily.
 * parseStrings pulls data.strings out of a server response and saves it to the private file
 * "StringsFile". initStrings, called by getLangString, reads that file and fills the map for each
 * of the ten keys. It uses the English default where the file lacks a key or cannot be read. Once
 * filled, the map is reused, so strings saved later reach getLangString only when the static map
 * is rebuilt, which nothing here does.
 */
package com.cymevia.general.assets_handling;

import android.content.Context;

import com.cymevia.general.utils.KPLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

public class StringAssetsUtils {

    private static final String TAG = StringAssetsUtils.class.getSimpleName();
    /**
     * Null until the first getLangString call, then holds exactly the ten known keys.
     */
    private static HashMap<String, String> mLang;

    public static final String PLD_TITLE_ACTIVATE = "parentalLockDialogTitleActivate";
    public static final String PLD_TITLE_DEACTIVATE = "parentalLockDialogTitleDeActivate";
    public static final String PLD_TITLE_FOR_GOOGLE_PLAY = "parentalLockDialogTitleForGooglePlay";
    public static final String PLD_TITLE_WRONG_SELECTION = "parentalLockDialogWrongSelection";
    public static final String PLD_TITLE_WRONG_SELECTION_TRY_AGAIN = "parentalLockDialogWrongSelectionTryAgain";
    public static final String PLD_TITLE_LOCK_ACTIVATED = "parentalLockDialogLockActivatedTitle";
    public static final String PLD_TITLE_LOCK_DEACTIVATED = "parentalLockDialogLockDeactivatedTitle";
    public static final String PLD_TITLE_LOCK_ACTIVATION_NEW = "parentalLockDialogMessageParentalLockActivationNew";
    public static final String PLD_TITLE_LOCK_DEACTIVATION_NEW = "parentalLockDialogMessageParentalLockDeactivationNew";
    public static final String PLD_TITLE_GOOGLE_PLAY_GATE_NEW = "parentalLockDialogMessageGooglePlayGateNew";


    public static String getLangString(Context context, String key) {
        initStrings(context);
        if (mLang.containsKey(key))
            return mLang.get(key);
        // Any key outside the ten constants returns an empty string.
        return "";
    }

    private static void initStrings(Context context) {
        // After the first fill the map always has ten entries, so every later call returns here.
        if (mLang != null && !mLang.isEmpty())
            return;
        mLang = new HashMap<>();
        JSONObject strings = loadStringsFile(context);
        // A missing or unparsable file gives null, which is logged by loadStringsFile. The empty
        // object then makes every key take its default.
        if (strings == null)
            strings = new JSONObject();
        mLang.put(PLD_TITLE_ACTIVATE, strings.optString(PLD_TITLE_ACTIVATE, "Activate\nParental Lock?"));
        mLang.put(PLD_TITLE_DEACTIVATE, strings.optString(PLD_TITLE_DEACTIVATE, "Deactivate\nParental Lock?"));
        mLang.put(PLD_TITLE_FOR_GOOGLE_PLAY, strings.optString(PLD_TITLE_FOR_GOOGLE_PLAY, "Parental Lock"));
        mLang.put(PLD_TITLE_WRONG_SELECTION, strings.optString(PLD_TITLE_WRONG_SELECTION, "Wrong selection..."));
        mLang.put(PLD_TITLE_WRONG_SELECTION_TRY_AGAIN, strings.optString(PLD_TITLE_WRONG_SELECTION_TRY_AGAIN, "TRY AGAIN"));
        mLang.put(PLD_TITLE_LOCK_ACTIVATED, strings.optString(PLD_TITLE_LOCK_ACTIVATED, "LOCK ACTIVATED"));
        mLang.put(PLD_TITLE_LOCK_DEACTIVATED, strings.optString(PLD_TITLE_LOCK_DEACTIVATED, "LOCK DEACTIVATED"));
        mLang.put(PLD_TITLE_LOCK_ACTIVATION_NEW, strings.optString(PLD_TITLE_LOCK_ACTIVATION_NEW, "To block external links solve the equation"));
        mLang.put(PLD_TITLE_LOCK_DEACTIVATION_NEW, strings.optString(PLD_TITLE_LOCK_DEACTIVATION_NEW, "To enable external links solve the equation"));
        mLang.put(PLD_TITLE_GOOGLE_PLAY_GATE_NEW, strings.optString(PLD_TITLE_GOOGLE_PLAY_GATE_NEW, "Solve the equation to access content"));
    }

    /**
     * Expects the shape {"data":{"strings":{...}}}. It returns true as soon as the strings object
     * is found, even if saving fails, because saveStringsFile logs its own errors. Null input, bad
     * JSON, or a missing data or strings object give false.
     */
    public static boolean parseStrings(Context context, String rawData) {
        if (rawData != null) {
            try {
                JSONObject string = new JSONObject(rawData);
                JSONObject data = string.optJSONObject("data");
                if (data != null) {
                    JSONObject strings = data.optJSONObject("strings");
                    if (strings != null) {
                        saveStringsFile(context, strings);
                        return true;
                    }
                }
            } catch (Exception e) {
                KPLogger.e(TAG, "Error when trying to parse strings: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Joins the lines without separators before parsing. JSON line breaks are only whitespace, and
     * escaped newlines stay as the two characters \n, so joining does not change the content.
     */
    public static JSONObject loadStringsFile(Context context) {
        JSONObject strings = null;
        String result = "";
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            FileInputStream fio = context.openFileInput("StringsFile");
            InputStreamReader inputStreamReader = new InputStreamReader(fio);
            bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = bufferedReader.readLine();
            while (receiveString != null) {
                stringBuilder.append(receiveString);
                receiveString = bufferedReader.readLine();
            }
            inputStreamReader.close();
            result = stringBuilder.toString();
            strings = new JSONObject(result);
        } catch (Exception e) {
            KPLogger.e(TAG, "Error when trying to load strings file: " + e.getMessage());
        }
        return strings;
    }

    private static void saveStringsFile(Context context, JSONObject strings) {
        try {
            File file = context.getFilesDir();
            File originalFile = new File(file, "StringsFile");
            if (originalFile.exists())
                originalFile.delete();

            FileOutputStream fos = context.openFileOutput("StringsFile", Context.MODE_PRIVATE);
            // Writes the whole object as one JSON text in the platform default charset, the same
            // charset that loadStringsFile's InputStreamReader uses to read it back.
            fos.write(strings.toString().getBytes());
            fos.close();
        } catch (Exception e) {
            KPLogger.e(TAG, "Error when trying to create strings file: " + e.getMessage());
        }
    }
}
