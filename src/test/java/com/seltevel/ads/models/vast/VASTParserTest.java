/*
 * Tests VASTParser.Parse on DOM documents built from inline XML. The tests cover deciding whether
 * an ad was filled and reading an InLine ad's ids, click links, media files, tracking links,
 * install bodies per platform, conversion models and campaign settings. They also check that the
 * newlines and indentation of pretty-printed XML do not stop conversion levels and settings from
 * being read.
 */
package com.seltevel.ads.models.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seltevel.ads.models.vast.conversions.ConversionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class VASTParserTest
{
    /**
     * Parses the UTF-8 bytes with a default JDK DocumentBuilderFactory, which is not
     * namespace-aware, and hands the document to the parser.
     */
    private static VASTModel parse(String xml) throws Exception
    {
        return VASTParser.Parse(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void anErrorUnderVastIsNoFill() throws Exception
    {
        // An error element directly under VAST with no Ad means no fill; an Ad whose InLine holds
        // a campaign id counts as filled.
        assertFalse(parse("<VAST version=\"6.0\"><error>No ad</error></VAST>").adFilled());
        assertTrue(parse("<VAST version=\"6.0\"><Ad><InLine><AdCampaignId>1</AdCampaignId></InLine></Ad></VAST>").adFilled());
    }

    @Test
    public void theAdsPartsAreRead() throws Exception
    {
        VASTModel vast = parse("<VAST><Ad><InLine><AdCampaignId> 7 </AdCampaignId><AdCreativeId>71</AdCreativeId>"
                + "<AdCampaignProductionAppVersionID>709</AdCampaignProductionAppVersionID><PromotionType>Custom</PromotionType>"
                + "<VideoClicks><ClickThrough>market://a</ClickThrough><ClickThroughVideo>market://v</ClickThroughVideo>"
                + "<ClickTracking>https://t/click</ClickTracking></VideoClicks>"
                + "<MediaFiles><MediaFile size=\"small\" type=\"image/png\" width=\"30\" height=\"40\" duration=\"x\"> https://m/a.png </MediaFile></MediaFiles>"
                + "<CustomTrackingEventsVideoV2><ImpressionEvents><Link>https://s/open</Link></ImpressionEvents>"
                + "<ClickEvents><Link>https://s/click</Link></ClickEvents></CustomTrackingEventsVideoV2>"
                + "<TutoStats><KafkaBodies><AdInstall event_name=\"ad_install\">{\"g\":1}</AdInstall>"
                + "<Video><AdInstall event_name=\"ad_install\">{\"v\":1}</AdInstall></Video></KafkaBodies>"
                + "<TrackingEndpoint>https://p/records</TrackingEndpoint></TutoStats>"
                + "<ConversionModel name=\"n\" keyword=\"k\" ad_type=\"interstitial\"><ConversionLevel keyword=\"l1\"> https://c/1 </ConversionLevel></ConversionModel>"
                + "<AdCampaignConfigurations><video_click_links_to_store>1</video_click_links_to_store><empty></empty></AdCampaignConfigurations>"
                + "</InLine></Ad></VAST>");
        // The spaces in " 7 " are trimmed before the campaign id is read as an int.
        assertEquals(7, vast.getCampaignId());
        assertEquals(71, vast.getCreativeId());
        // The app version id is kept as the string "709", not a number.
        assertEquals("709", vast.getAppId());
        assertEquals("market://a", vast.getClickThroughLink());
        assertEquals("market://v", vast.getClickThroughVideoLink());
        // ClickTracking is stored under the event key base_ad_click.
        assertEquals("https://t/click", vast.getEventTracker().getEventLink("base_ad_click"));
        MediaFile media = vast.getMediaFiles().get(0);
        // Spaces around the media file link are trimmed.
        assertEquals("https://m/a.png", media.getLinkToFile());
        // The type image/png makes the file an image.
        assertTrue(media.isImage());
        // A duration that is not a number, here "x", reads as 0.
        assertEquals(0, media.getDuration());
        assertEquals(Arrays.asList("https://s/open"), vast.getEventTracker().getEventLinks("custom_link_open_video_v2"));
        assertEquals(Arrays.asList("https://s/click"), vast.getEventTracker().getEventLinks("custom_link_click_video_v2"));
        // Kafka bodies by platform: video has its own, other types fall back to the general one.
        assertEquals("{\"v\":1}", vast.tuto_pulse_stats.getInstallEventBody(1));
        assertEquals("{\"g\":1}", vast.tuto_pulse_stats.getInstallEventBody(3));
        // Platform 2 gives null even though a general body exists, so the fallback covers some
        // platforms only; 3 falls back and 1 uses the video body.
        assertNull(vast.tuto_pulse_stats.getInstallEventBody(2));
        assertEquals("https://p/records", vast.tuto_pulse_stats.getEndpoint());
        ConversionModel conversion = vast.conversion_models.get(0);
        // The model's attributes and its levels array are serialized to JSON; the level link is
        // trimmed, and the expected string shows each slash in it escaped as \/.
        assertEquals("{\"name\":\"n\",\"keyword\":\"k\",\"ad_type\":\"interstitial\",\"levels\":[{\"keyword\":\"l1\",\"link\":\"https:\\/\\/c\\/1\"}]}", conversion.getJson());
        // The setting value "1" reads as boolean true.
        assertTrue(vast.getAdCampaignConfigurationSettings().get("video_click_links_to_store").getValueBoolean(false));
        // A setting with no text is left out of the map.
        assertFalse(vast.getAdCampaignConfigurationSettings().containsKey("empty"));
    }

    @Test
    public void prettyPrintedConversionModelsAndSettingsAreRead() throws Exception
    {
        VASTModel vast = parse("<VAST><Ad><InLine><AdCampaignId>7</AdCampaignId>\n"
                + "<ConversionModel name=\"n\">\n  <ConversionLevel keyword=\"l1\">https://c/1</ConversionLevel>\n</ConversionModel>\n"
                + "<AdCampaignConfigurations>\n  <video_click_links_to_store>1</video_click_links_to_store>\n</AdCampaignConfigurations>\n"
                + "</InLine></Ad></VAST>");
        // The whitespace nodes between elements do not hide the first level, and its link comes
        // back without surrounding whitespace.
        assertEquals("https://c/1", vast.conversion_models.get(0).getLevels()[0].getLink());
        assertTrue(vast.getAdCampaignConfigurationSettings().get("video_click_links_to_store").getValueBoolean(false));
    }
}
