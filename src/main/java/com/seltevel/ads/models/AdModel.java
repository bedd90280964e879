package com.seltevel.ads.models;

import android.content.Context;
import android.util.DisplayMetrics;

import com.seltevel.R;
import com.seltevel.ads.models.vast.AdCampaignConfigurationSetting;
import com.seltevel.ads.models.vast.MediaFile;
import com.seltevel.ads.models.vast.TutoPulseStats;
import com.seltevel.ads.models.vast.VASTModel;
import com.seltevel.ads.models.vast.conversions.ConversionModel;
import com.seltevel.tools.utils.Data;
import com.seltevel.unity.UnityBridge;
import com.seltevel.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Object that represent an ad.
 */
public class AdModel implements Serializable {

    private static final String SCRIPT_SEQUENCE_START = "<script>";
    private static final String SCRIPT_SEQUENCE_END = "</script>";
    /**
     * Characters used for generate a random string.
     */
    private static final String CHAR_SEQUENCE =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public static final String PROMOTION_TYPE_DIRECT = "Direct";
    public static final String PROMOTION_TYPE_CROSS_PROMOTION = "Crosspromotion";
    public static final String PROMOTION_TYPE_CUSTOM = "Custom";

    /**
     * Media file dir for interstitial.
     */
    private String file_dir_image;
    private String click_through_video;
    private String click_through_video_interstitial;
    private String click_through_alternative;
    private String click_through_alternative_video;
    private String click_through_alternative_video_interstitial;
    /**
     * Media file for interstitial.
     */
    private MediaFile media_file_image;
    /**
     * Clickthrough video or playable.
     */
    private String click_through;
    /**
     * Media file dir for video.
     */
    private String file_dir_video;
    /**
     * Media file for video.
     */
    private MediaFile media_file_video;
    /**
     * Media file dir for playable ad.
     */
    private String file_dir_playable;
    /**
     * Media file for playable ad.
     */
    private MediaFile media_file_playable;
    /**
     * Video duration.
     */
    private int video_duration;
    /**
     * Video height.
     */
    private int video_height;
    /**
     * Video width
     */
    private int video_width;
    /**
     * Tracker.
     */
    private TrackerModel tracker;
    /**
     * Pulse Stats.
     */
    private TutoPulseStats tuto_pulse_stats;
    /**
     * Ad type.
     */
    private int ad_type;
    /**
     * VAST Model.
     */
    private VASTModel VAST_Model;
    /**
     * Connection speed.
     */
    private String connection_speed;
    /**
     * True if user has clicked on ad (for only one click event per ad).
     */
    private boolean is_click_already_tracked;
    /**
     * True if user has viewed the ad (impression for this ad must be sent only once)
     */
    private boolean is_impression_already_tracked;
    /**
     * Creative layout keyword.
     */
    private String creative_layout_keyword;
    /**
     * After dismiss the ad, the cached files should be removed.
     */
    private boolean should_delete_files_after_closing_ad = true;
    /**
     * Promotion type.
     */
    private String promotion_type;
    /**
     * Cta button text
     */
    private String cta_button_text;
    /**
     * True if we should fire Custom Tracker V2 links for the current ad.
     */
    private Boolean is_custom_tracker_v2_enabled = false;
    private ArrayList<ConversionModel> conversion_models;
    private boolean is_shown;
    private boolean is_click_event_sent;
    private Map<String, AdCampaignConfigurationSetting> campaign_configuration_settings;

    /**
     * Constructor
     *
     * @param context          Application context.
     * @param ad_type          Ad type.
     * @param model            VAST Model.
     * @param connection_speed Connection speed.
     */
    public AdModel(Context context, int ad_type, VASTModel model, String connection_speed) {
        VAST_Model = model;
        this.ad_type = ad_type;
        this.connection_speed = connection_speed;

        is_click_already_tracked = false;
        promotion_type = model.promotion_type;

        click_through = VAST_Model.getClickThroughLink();

        click_through_video = VAST_Model.getClickThroughVideoLink();
        click_through_video_interstitial = VAST_Model.getClickThroughVideoInterstitialLink();
        click_through_alternative = VAST_Model.getClickThroughAlternativeLink();
        click_through_alternative_video = VAST_Model.getClickThroughAlternativeVideoLink();
        click_through_alternative_video_interstitial = VAST_Model.getClickThroughAlternativeVideoInterstitialLink();

        creative_layout_keyword = VAST_Model.getCreativeLayoutKeyword();
        cta_button_text = VAST_Model.getCTAButtonText();
        tracker = VAST_Model.getEventTracker();
        tuto_pulse_stats = VAST_Model.tuto_pulse_stats;
        conversion_models = model.conversion_models;
        campaign_configuration_settings = model.getAdCampaignConfigurationSettings();

        setCustomTrackerV2State();

        // Cache image
        media_file_image = getImageMedia(VAST_Model.getMediaFiles(), context.getResources().getDisplayMetrics(), this.connection_speed);
        if (media_file_image != null) {
            file_dir_image = cacheFile(context, media_file_image, "StaticAssets");
        }

        // Override click through for video ads
        if (this.ad_type == 1)
            click_through = click_through_video;
        if (this.ad_type == 1)
            click_through_alternative = click_through_alternative_video;

        if (this.ad_type == 2)
            click_through = click_through_video_interstitial;
        if (this.ad_type == 2)
            click_through_alternative = click_through_alternative_video_interstitial;

        // Cache video
        if (this.ad_type == 1 ||
                this.ad_type == 2 ||
                this.ad_type == 3) {

            media_file_video = getVideoMedia(VAST_Model.getMediaFiles(),
                    context.getResources().getDisplayMetrics(), this.connection_speed);
            if (media_file_video != null) {
                video_height = media_file_video.getHeight();
                video_width = media_file_video.getWidth();
                video_duration = media_file_video.getDuration();

                file_dir_video = cacheFile(context, media_file_video, "VideoAssets");
            }
        }

        // Cache playable
        if (ad_type == 4 || this.ad_type == 1 || this.ad_type == 2) {
            media_file_playable = getPlayableMedia(VAST_Model.getMediaFiles(),
                    context.getResources().getDisplayMetrics(),
                    this.connection_speed);
            file_dir_playable = cacheFile(context, media_file_playable, "StaticAssets");
        }
    }

    /**
     * Return best image from sources for current display.
     * In order to avoid deformation, we will take the closest ratio.
     *
     * @param mediaFiles Media files.
     * @param metrics    Display metrics.
     * @param size       File size, valid values: small/large.
     * @return MediaFile that suit best.
     */
    public MediaFile getImageMedia(ArrayList<MediaFile> mediaFiles, DisplayMetrics metrics, String size) {
        ArrayList<MediaFile> selected_files = new ArrayList<>();
        switch (size) {
            case "large":
                selected_files = getImageMediaList(mediaFiles, "large");
                if (selected_files.size() == 0)
                    selected_files = getImageMediaList(mediaFiles, "small");
                break;
            case "small":
                selected_files = getImageMediaList(mediaFiles, "small");
                if (selected_files.size() == 0)
                    selected_files = getImageMediaList(mediaFiles, "large");
                break;
            default:
                selected_files = getImageMediaList(mediaFiles, "small");
                if (selected_files.size() == 0)
                    selected_files = getImageMediaList(mediaFiles, "large");
                break;
        }
        return selectMediaFile(selected_files, metrics);
    }

    /**
     * @param mediaFiles Media files.
     * @param metrics    Display metrics.
     * @param size       File size, valid values: small/large.
     * @return MediaFile that suit best.
     */
    public MediaFile getVideoMedia(ArrayList<MediaFile> mediaFiles, DisplayMetrics metrics, String size) {
        ArrayList<MediaFile> selected_files = new ArrayList<>();
        switch (size) {
            case "large":
                selected_files = getVideoMediaList(mediaFiles, "large");
                if (selected_files.size() == 0)
                    selected_files = getVideoMediaList(mediaFiles, "small");
                break;
            case "small":
                selected_files = getVideoMediaList(mediaFiles, "small");
                if (selected_files.size() == 0)
                    selected_files = getVideoMediaList(mediaFiles, "large");
                break;
            default:
                selected_files = getVideoMediaList(mediaFiles, "small");
                if (selected_files.size() == 0)
                    selected_files = getVideoMediaList(mediaFiles, "large");
                break;
        }
        return selectMediaFile(selected_files, metrics);
    }

    /**
     * Playable files are always taken in their original size.
     *
     * @param mediaFiles Media files.
     * @param metrics    Display metrics.
     * @param size       Not used.
     * @return MediaFile that suit best.
     */
    public MediaFile getPlayableMedia(ArrayList<MediaFile> mediaFiles, DisplayMetrics metrics, String size) {
        ArrayList<MediaFile> selected_files = new ArrayList<>();
        selected_files = getPlayableMediaList(mediaFiles, "original");
        return selectMediaFile(selected_files, metrics);
    }

    /**
     * Retrieve images from list by specific size.
     *
     * @param mediaFiles Media files.
     * @param size       File size, valid values: small/large.
     * @return Images list.
     */
    private ArrayList<MediaFile> getImageMediaList(ArrayList<MediaFile> mediaFiles, String size) {
        ArrayList<MediaFile> selected_images = new ArrayList<>();
        for (int i = 0; i < mediaFiles.size(); i++) {
            if ((mediaFiles.get(i)).isImage() && (mediaFiles.get(i)).getSize().equals(
                    size)) {
                selected_images.add(mediaFiles.get(i));
            }
        }
        return selected_images;
    }

    /**
     * Retrieve videos from list by specific size.
     *
     * @param mediaFiles MediaFiles
     * @param size       File size, valid values: small/large.
     * @return Videos list.
     */
    private ArrayList<MediaFile> getVideoMediaList(ArrayList<MediaFile> mediaFiles, String size) {
        ArrayList<MediaFile> selected_videos = new ArrayList<>();
        for (int i = 0; i < mediaFiles.size(); i++) {
            if ((mediaFiles.get(i)).isVideo() && (mediaFiles.get(i)).getSize().equals(size)) {
                selected_videos.add(mediaFiles.get(i));
            }
        }
        return selected_videos;
    }

    /**
     * Retrieve playable files from list by specific size.
     *
     * @param mediaFiles MediaFiles
     * @param size       File size.
     * @return Playable files list.
     */
    private ArrayList<MediaFile> getPlayableMediaList(ArrayList<MediaFile> mediaFiles, String size) {
        ArrayList<MediaFile> selected_playable = new ArrayList<>();
        for (int i = 0; i < mediaFiles.size(); i++) {
            if ((mediaFiles.get(i)).isPlayable() && (mediaFiles.get(i)).getSize().equals(
                    size)) {
                selected_playable.add(mediaFiles.get(i));
            }
        }
        return selected_playable;
    }

    /**
     * Select the best media file from a list.
     *
     * @param selected_files Media files.
     * @param metrics        DisplayMetrics
     * @return MediaFile that suit best
     */
    private MediaFile selectMediaFile(ArrayList<MediaFile> selected_files, DisplayMetrics metrics) {
        float screen_ratio = (float) metrics.heightPixels / (float) metrics.widthPixels;
        float min_difference = 10;
        float difference = 0;

        MediaFile selected_file = null;
        if (selected_files.size() > 0) {
            difference = Math.abs(screen_ratio - ((float) selected_files.get(0).getHeight()
                    / (float) selected_files.get(0).getWidth()));
            min_difference = difference;
            selected_file = selected_files.get(0);
        }

        for (int i = 0; i < selected_files.size(); i++) {
            difference = Math.abs(screen_ratio - ((float) selected_files.get(i).getHeight()
                    / (float) selected_files.get(i).getWidth()));
            if (difference < min_difference) {
                selected_file = selected_files.get(i);
                min_difference = difference;
            }
        }

        return selected_file;
    }

    private ConversionModel selectConversionModel(int ad_format) {
        String adTypeParam = getAdTypeString(ad_format);
        if (this.conversion_models == null || this.conversion_models.size() == 0 || adTypeParam == null) {
            return null;
        }

        for (ConversionModel model : this.conversion_models) {
            if (model != null && model.getAdType().equals(adTypeParam)) {
                return model;
            }
        }

        return null;
    }

    /**
     * Retrieve video duration
     */
    public int getVideoDuration() {
        return video_duration;
    }

    public AdCampaignConfigurationSetting getAdCampaignConfigurationSetting(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }

        if (!this.campaign_configuration_settings.containsKey(key)) {
            return null;
        }

        return this.campaign_configuration_settings.get(key);
    }

    private static String getAdTypeString(int ad_format){
        switch(ad_format) {
            case 0:
                return "interstitial";
            case 1:
                return "video";
            case 2:
                return "interstitial_video";
            case 3:
                return "panel";
            case 4:
                return "playable";
            default:
                return null;
        }
    }

    /**
     * Get current tracker.
     */
    public TrackerModel getTracker() {
        return tracker;
    }

    /**
     * Get Pulse Stats.
     */
    public TutoPulseStats getTutoPulseStats() {
        return tuto_pulse_stats;
    }

    public int adType() {
        return ad_type;
    }

    public VASTModel getVastModel() {
        return VAST_Model;
    }

    /**
     * Save file to cache.
     *
     * @param context   Application context.
     * @param mediaFile Media file to cache.
     * @param folder    Folder name.
     * @return Path of the cached file, or null.
     */
    public String cacheFile(Context context, MediaFile mediaFile, String folder) {
        if (mediaFile != null &&
                mediaFile.getLinkToFile() != null &&
                !mediaFile.getLinkToFile().equals("")) {
            File cacheDirectory = new File(context.getExternalCacheDir(), "TutoAds/" + folder);
            boolean folderExists = cacheDirectory.exists();

            if (folderExists || cacheDirectory.mkdirs()) {
                try {
                    URL fileUrl = new URL(mediaFile.getLinkToFile());
                    Logger.d("TutoAds", mediaFile.getLinkToFile());
                    byte[] bytes;
                    try (InputStream fileStream = fileUrl.openConnection().getInputStream()) {
                        bytes = IOUtils.toByteArray(fileStream);
                    }

                    if (mediaFile.isImage()) {
                        return createFile(cacheDirectory + File.separator + "Image_"
                                + randomString(15) + "." + mediaFile.getExtension(), bytes);
                    } else if (mediaFile.isVideo()) {
                        return createFile(cacheDirectory + File.separator + "Video_"
                                + randomString(15) + "." + mediaFile.getExtension(), bytes);
                    } else if (mediaFile.isPlayable()) {
                        // Copy DAPI.js
                        StringBuilder builder = new StringBuilder(new String(bytes, StandardCharsets.UTF_8));
                        InputStream dapiStream = context.getResources().openRawResource
                                (R.raw.dapi);
                        byte[] dapibytes = new byte[dapiStream.available()];
                        dapiStream.read(dapibytes);
                        dapiStream.close();

                        // Remove the first script block, then insert DAPI into the next one
                        // (a page with no other block gets one where the first was, or at its start)
                        int start = builder.indexOf(SCRIPT_SEQUENCE_START);
                        int end = builder.indexOf(SCRIPT_SEQUENCE_END) + SCRIPT_SEQUENCE_END.length();
                        if (start >= 0) builder.delete(start, end);
                        if (builder.indexOf(SCRIPT_SEQUENCE_START) < 0)
                            builder.insert(Math.max(start, 0), SCRIPT_SEQUENCE_START + SCRIPT_SEQUENCE_END);
                        String content = builder
                                .insert(builder.indexOf(SCRIPT_SEQUENCE_START) + SCRIPT_SEQUENCE_START.length(),
                                        new String(dapibytes))
                                .toString();
                        return createFile(cacheDirectory + File.separator + "Playable_"
                                + randomString(15) + "." + mediaFile.getExtension(), content);
                    }
                } catch (OutOfMemoryError | IOException | NumberFormatException e) {
                    Logger.d("TutoAds",
                            String.format("AdModel::cacheFile, %s: %s",
                                    e.getClass().getName(), e.getMessage()));
                } catch (Exception e) {
                    Logger.d("TutoAds",
                            String.format("AdModel::cacheFile, Unknown Error: %s", e.getMessage()));
                }
            }
        }
        return null;
    }

    /**
     * Create file and return file object with path.
     *
     * @param path Path to file.
     * @param content   String to save as file.
     */
    private String createFile(String path, String content) throws IOException {
        File file = new File(path);
        FileUtils.writeByteArrayToFile(file, content.getBytes());
        file.createNewFile();
        Logger.d("TutoAds", "File cached: " + file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Create file and return file object with path.
     *
     * @param path Path to file.
     * @param byte_file   Bytes to save as file.
     */
    private String createFile(String path, byte[] byte_file) throws IOException {
        File file = new File(path);
        FileUtils.writeByteArrayToFile(file, byte_file);
        file.createNewFile();
        Logger.d("TutoAds", "File cached: " + file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Generate a string with some random characters.
     *
     * @param length Length of string.
     * @return Random string.
     */
    private String randomString(int length) {
        StringBuilder randomStr = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            randomStr.append(CHAR_SEQUENCE.charAt(
                    (int) (Math.random() * CHAR_SEQUENCE.length())));
        return randomStr.toString();
    }

    /**
     * Get video link.
     *
     * @return Link.
     */
    public String getVideoLink() {
        return file_dir_video;
    }

    /**
     * Get image link.
     *
     * @return Link.
     */
    public String getImageLink() {
        return file_dir_image;
    }

    /**
     * Get Playable link.
     *
     * @return Link.
     */
    public String getPlayableLink() {
        return file_dir_playable;
    }

    /**
     * Get clickthrough.
     *
     * @return Link.
     */
    public String getClickThroughLink() {
        return click_through;
    }

    public String getClickThroughVideoLink() {
        return click_through_video;
    }

    public String getClickThroughVideoInterstitialLink() {
        return click_through_video_interstitial;
    }

    public String getClickThroughAlternativeLink() {
        return click_through_alternative;
    }

    public String getClickThroughAlternativeVideoLink() {
        return click_through_alternative_video;
    }

    public String getClickThroughAlternativeVideoInterstitialLink() {
        return click_through_alternative_video_interstitial;
    }

    /**
     * Retrieve video height for current ad.
     *
     * @return int Ad video height.
     */
    public int getVideoHeight() {
        return video_height;
    }

    /**
     * Retrieve video width for current ad.
     *
     * @return int Ad video width.
     */
    public int getVideoWidth() {
        return video_width;
    }

    /**
     * Retrieve image height for current ad.
     *
     * @return int Ad image height.
     */
    public int getImageHeight() {
        return (media_file_image == null) ? 0 : media_file_image.getHeight();
    }

    /**
     * Retrieve image width for current ad.
     *
     * @return int Ad image width.
     */
    public int getImageWidth() {
        return (media_file_image == null) ? 0 : media_file_image.getWidth();
    }

    /**
     * Retrieve the creative layout keyword.
     *
     * @return String ad layout keyword.
     */
    public String getCreativeLayoutKeyword() {
        return creative_layout_keyword;
    }

    /**
     * @return String CTA button text.
     */
    public String getCTAButtonText() {
        return cta_button_text;
    }

    private ArrayList<String> addParamsToCustomTrackingLinksV2(ArrayList<String> trackingLinks, int adType, int type) {
        ArrayList<String> custom_tracker_links = new ArrayList<>();
        try {
            for (int i = 0; i < trackingLinks.size(); i++) {
                String customLink = trackingLinks.get(i) + "?";

                customLink = customLink + "p=" + encodeURL(Data.getPlatformName());
                customLink = customLink + "&psid=" + encodeURL(Data.getBundleID(UnityBridge.getContext()));
                customLink = customLink + "&psn=" + encodeURL(Data.getApplicationName(UnityBridge.getContext()));
                customLink = customLink + "&pcrn=" + encodeURL(this.VAST_Model.creative_title);
                customLink = customLink + "&pcid=" + encodeURL(Integer.toString(this.VAST_Model.campaign_id));
                customLink = customLink + "&pcn=" + encodeURL(this.VAST_Model.campaign_title + "_" + adType);
                customLink = customLink + "&pcrid=" + encodeURL(Integer.toString(this.VAST_Model.creative_id));

                if (type == AdModel.CUSTOM_LINK_TYPE_IMPRESSION) {
                    customLink = customLink + "&pshid=" + encodeURL(Data.getBundleID(UnityBridge.getContext()));
                } else if (type == AdModel.CUSTOM_LINK_TYPE_CLICK) {
                    customLink = customLink + "&pshid=" + encodeURL(getReferrer(adType));
                }

                custom_tracker_links.add(customLink);
            }
        } catch (Exception exception) {
        }
        return custom_tracker_links;
    }

    private String getReferrer(int adType) {
        if (adType == 1) {
            return this.VAST_Model.referrer_video;
        }
        if (adType == 2) {
            return this.VAST_Model.referrer_video_interstitial;
        }
        return this.VAST_Model.referrer;
    }

    private String encodeURL(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public ArrayList<String> getCustomImpressionEventLinksV2(int adType) {
        return addParamsToCustomTrackingLinksV2(tracker.getEventLinks(getImpressionEventName(adType)), adType, AdModel.CUSTOM_LINK_TYPE_IMPRESSION);
    }

    public ArrayList<String> getCustomClickEventLinksV2(int adType) {
        return addParamsToCustomTrackingLinksV2(tracker.getEventLinks(getClickEventName(adType)), adType, AdModel.CUSTOM_LINK_TYPE_CLICK);
    }

    private static String getImpressionEventName(int adType) {
        switch (adType) {
            case 1:
                return "custom_link_open_video_v2";
            case 2:
                return "custom_link_impression_interstitial_video_v2";
            default:
                return "custom_link_impression_v2";
        }
    }

    private static String getClickEventName(int adType) {
        switch (adType) {
            case 1:
                return "custom_link_click_video_v2";
            case 2:
                return "custom_link_click_interstitial_video_v2";
            default:
                return "custom_link_click_v2";
        }
    }

    public String getPromotionType() {
        return promotion_type;
    }

    public ConversionModel getConversionModel(int adFormat) {
        return this.selectConversionModel(adFormat);
    }

    public void setIsClickAlreadyTracked(boolean val) {
        is_click_already_tracked = val;
    }

    public void setIsImpressionAlreadyTracked(boolean val) {
        is_impression_already_tracked = val;
    }

    public void setShouldDeleteFilesAfterClosingAd(boolean val) {
        should_delete_files_after_closing_ad = val;
    }

    private void setCustomTrackerV2State() {
        this.is_custom_tracker_v2_enabled =
                ((this.getCustomImpressionEventLinksV2(0).size() > 0) ||
                        (this.getCustomClickEventLinksV2(0).size() > 0) ||
                        (this.getCustomImpressionEventLinksV2(1).size() > 0) ||
                        (this.getCustomClickEventLinksV2(1).size() > 0) ||
                        (this.getCustomImpressionEventLinksV2(2).size() > 0) ||
                        (this.getCustomClickEventLinksV2(2).size() > 0));
    }

    public Boolean isCustomTrackerV2Enabled() {
        return this.is_custom_tracker_v2_enabled;
    }

    public boolean isClickAlreadyTracked() {
        return is_click_already_tracked;
    }

    public boolean isImpressionAlreadyTracked() {
        return is_impression_already_tracked;
    }

    public boolean shouldDeleteFilesAfterClosingAd() {
        return should_delete_files_after_closing_ad;
    }

    public void setIsShownState(boolean state) {
        this.is_shown = state;
    }

    public boolean getIsShownState() {
        return this.is_shown;
    }

    public void deleteAllMediaFiles() {
        String image_path = this.getImageLink();
        String video_path = this.getVideoLink();
        String playable_path  = this.getPlayableLink();

        if (image_path != null && !image_path.isEmpty()) {
            com.seltevel.tools.utils.FileUtils.delete(image_path);
        }

        if (video_path != null && !video_path.isEmpty()) {
            com.seltevel.tools.utils.FileUtils.delete(video_path);
        }

        if (playable_path != null && !playable_path.isEmpty()) {
            com.seltevel.tools.utils.FileUtils.delete(playable_path);
        }
    }

    public boolean isClickEventSent() {
        return this.is_click_event_sent;
    }

    public void setClickEventSent(boolean state) {
        this.is_click_event_sent = state;
    }

    public static final int CUSTOM_LINK_TYPE_NONE = 0;
    public static final int CUSTOM_LINK_TYPE_IMPRESSION = 1;
    public static final int CUSTOM_LINK_TYPE_CLICK = 2;
    public static final int CUSTOM_LINK_TYPE_INSTALL = 3;
}
