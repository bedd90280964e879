/*
 * Writes VAST ad descriptions and their media into a new temporary directory, with one
 * subdirectory per ad type. Each add call names its files by type and campaign number, writes the
 * media and then an XML file that points at it through a {server}/media/ address. It returns this,
 * so calls can be chained. mp4 supplies a header-only video file that still states a duration.
 */
package com.seltevel.unity;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A folder of ads for the ad server's stand-in, written by the tests. */
final class AdFolder
{
    final File root;

    AdFolder() throws IOException
    {
        // Each instance gets its own directory, and nothing here deletes it.
        root = Files.createTempDirectory("ads").toFile();
    }

    /** Adds an ad of the endpoint type with its media; extra goes into InLine. */
    AdFolder add(String type, int campaign, int priority, String promotion, String extra) throws IOException
    {
        File dir = new File(root, type);
        // mkdirs returns false when the directory already exists; that result is ignored, so
        // several ads of one type share the directory.
        dir.mkdirs();
        // For example, type video and campaign 12 give video12.mp4 and video12.xml.
        String name = type + campaign;
        String media;
        switch (type)
        {
            case "video":
                write(new File(dir, name + ".mp4"), mp4(3000));
                media = "<MediaFile size=\"large\" type=\"video/mp4\" width=\"320\" height=\"180\">{server}/media/" + name + ".mp4</MediaFile>";
                break;
            case "playable":
                write(new File(dir, name + ".html"), "<html><script>network</script><body><script>game();</script></body></html>".getBytes(StandardCharsets.UTF_8));
                media = "<MediaFile size=\"original\" type=\"text/html\" width=\"320\" height=\"480\">{server}/media/" + name + ".html</MediaFile>";
                break;
            default:
                // Any type other than video or playable gets an image whose bytes are only the
                // text png.
                write(new File(dir, name + ".png"), "png".getBytes(StandardCharsets.UTF_8));
                media = "<MediaFile size=\"large\" type=\"image/png\" width=\"60\" height=\"90\">{server}/media/" + name + ".png</MediaFile>";
        }
        String store = "market://details?id=com.seltevel.app.g" + campaign;
        // The campaign number fills the title, ids and bundle id; the creative id appends 1 and
        // the version id appends 9, so campaign 12 gives 121 and 129. The {server} tokens are
        // written literally, and extra is placed just before the closing InLine tag.
        String xml = "<VAST version=\"6.0\"><Ad><InLine>"
                + "<AdCampaignTitle>Game " + campaign + "</AdCampaignTitle><AdCampaignId>" + campaign + "</AdCampaignId>"
                + "<AdCampaignPriority>" + priority + "</AdCampaignPriority><AdCreativeId>" + campaign + "1</AdCreativeId>"
                + "<AdCreativeLayoutKeyword>default</AdCreativeLayoutKeyword><AdCampaignProductionAppID>" + campaign + "</AdCampaignProductionAppID>"
                + "<AdCampaignProductionAppVersionID>" + campaign + "9</AdCampaignProductionAppVersionID>"
                + "<AdCampaignBundleID>com.seltevel.app.g" + campaign + "</AdCampaignBundleID><PromotionType>" + promotion + "</PromotionType>"
                + "<cta_button_text>Go " + campaign + "</cta_button_text><Referrer>ref" + campaign + "</Referrer>"
                + "<Info><country>DE</country></Info>"
                + "<VideoClicks><ClickThrough>" + store + "</ClickThrough><ClickThroughVideo>" + store + "</ClickThroughVideo>"
                + "<ClickThroughInterstitial>" + store + "</ClickThroughInterstitial>"
                + "<ClickThroughAlternative>https://play.example/g" + campaign + "</ClickThroughAlternative></VideoClicks>"
                + "<MediaFiles>" + media + "</MediaFiles>"
                + "<TutoStats><KafkaBodies><AdImpression event_name=\"ad_impression\">{\"i\":" + campaign + "}</AdImpression>"
                + "<AdClick event_name=\"ad_click\">{\"c\":" + campaign + "}</AdClick>"
                + "<Video><AdImpression event_name=\"ad_impression\">{\"vi\":" + campaign + "}</AdImpression>"
                + "<AdClick event_name=\"ad_click\">{\"vc\":" + campaign + "}</AdClick></Video></KafkaBodies>"
                + "<TrackingEndpoint>{server}/tutopulse</TrackingEndpoint></TutoStats>"
                + "<AdsPerformanceMonitor><Enabled>1</Enabled><MonitoringID>9</MonitoringID><CreativeID>" + campaign + "1</CreativeID>"
                + "<PlatformID>2</PlatformID><TrackingEndpoint>{server}/monitor</TrackingEndpoint></AdsPerformanceMonitor>"
                + extra + "</InLine></Ad></VAST>";
        write(new File(dir, name + ".xml"), xml.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    AdFolder add(String type, int campaign, int priority) throws IOException
    {
        // Defaults to a Crosspromotion ad with nothing extra.
        return add(type, campaign, priority, "Crosspromotion", "");
    }

    private static void write(File file, byte[] bytes) throws IOException
    {
        Files.write(file.toPath(), bytes);
    }

    /** The smallest MP4 that tells its duration: a file type box and a movie header. */
    private static byte[] mp4(int ms)
    {
        // The size is the sum of the box sizes written below: 24 for ftyp, 8 for the moov header
        // and 108 for mvhd, and moov's own size of 116 is 8 + 108. Bytes that are not written stay
        // zero.
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII));
        // After version and flags and two times comes the timescale 1000, so the duration is in
        // milliseconds: mp4(3000) describes a 3 second video.
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(ms);
        return b.array();
    }
}
