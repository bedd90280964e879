/*
 * Describes one media file through plain setters and getters, and classifies it by text matching.
 * isImage and isVideo search the type string, while isPlayable searches the extension taken from
 * the file link; all three lowercase their input and pass it to hasSequence, a substring test.
 * getDebugValues joins every field except size and duration into one line for logging.
 */
package com.seltevel.ads.models.vast;

import java.io.Serializable;
import java.net.URL;

public class MediaFile implements Serializable {
    private int id;
    private String size;
    private String delivery;
    private String type;
    private int duration;
    private int bitrate;
    private int min_bitrate;
    private int max_bitrate;
    private int width;
    private int height;
    private boolean scalable;
    private boolean maintain_aspect_ratio;
    private int codec;
    private String link_to_file;

    public void setId(int id) { this.id = id; }

    public void setSize(String size) { this.size = size; }

    public void setDelivery(String delivery) { this.delivery = delivery; }

    public void setType(String type) { this.type = type; }

    public void setDuration(int duration) { this.duration = duration; }

    public void setBitrate(int bitrate) { this.bitrate = bitrate; }

    public void setMinBitrate(int min_bitrate) { this.min_bitrate = min_bitrate; }

    public void setMaxBitrate(int max_bitrate) { this.max_bitrate = max_bitrate; }

    public void setWidth(int width) { this.width = width; }

    public void setHeight(int height) { this.height = height; }

    public void setScalable(boolean scalable) { this.scalable = scalable; }

    public void setMaintainAspectRatio(boolean maintain_aspect_ratio) { this.maintain_aspect_ratio = maintain_aspect_ratio; }

    public void setCodec(int codec) { this.codec = codec; }

    public void setLinkToFile(String link_to_file) { this.link_to_file = link_to_file; }

    public int getId() { return id; }

    public String getSize() { return size; }

    public String getDelivery() { return delivery; }

    public String getType() { return type; }

    public int getDuration() { return duration; }

    public int getBitrate() { return bitrate; }

    public int getMinBitrate() { return min_bitrate; }

    public int getMaxBitrate() { return max_bitrate; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public boolean getScalable() { return scalable; }

    public boolean getMaintainAspectRatio() { return maintain_aspect_ratio; }

    public int getCodec() { return codec; }

    public String getLinkToFile() { return link_to_file; }

    public String getDebugValues() {
        return "id: "+id+" delivery: "+delivery+" type: "+type+" bitrate: "+bitrate+" min_bitrate: "+min_bitrate+" max_bitrate: "+max_bitrate+" width: "+width+" height: "+height+" scalable: "+scalable+" maintain_aspect_ratio: "+maintain_aspect_ratio+" codec: "+codec+" link_to_file: "+link_to_file;
    }

    /**
     * Lowercasing lets "Image/PNG" match too, and the match may start anywhere, so "image/jpeg"
     * matches at index 0.
     */
    public boolean isImage() {
        return hasSequence(this.type.toLowerCase(), "image");
    }

    public boolean isVideo() {
        return hasSequence(this.type.toLowerCase(), "video");
    }

    /**
     * Uses the link's extension, not the type, so ".html" or ".HTML" both count; a missing link
     * gives "null" and an unparsable one gives "", and neither contains "html".
     */
    public boolean isPlayable() {
        return hasSequence(this.getExtension().toLowerCase(), "html");
    }

    /**
     * For each start index i it counts how many characters of sequence match from i, stopping at
     * the end of sentence, and succeeds only when all of them match; for "video/mp4" and "video"
     * the count reaches 5 at i = 0. An empty sentence returns false without entering the loop.
     */
    private static boolean hasSequence(String sentence, String sequence) {
        for (int i = 0; i < sentence.length(); i++) {
            int dots = 0;
            for (int j = 0; j < sequence.length(); j++) {
                if((i + j) < sentence.length()) {
                    if(sentence.charAt(i + j) == sequence.charAt(j)) {
                        dots++;
                    }
                }
                else break;
            }

            if(dots==sequence.length())
                return true;
        }
        return false;
    }

    public String getExtension() {
        if(link_to_file==null) return "null";
        try {
            URL url = new URL(link_to_file);
            String path = url.getPath();
            return path.substring(path.lastIndexOf(".") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
