/*
 * Turns a parsed VAST XML document into a VASTModel: it stores the document's serialized text,
 * checks for a no-fill marker and, only when none is found, copies click-through links, media
 * files, campaign fields, monitoring values, custom tracking links, TutoStats events, conversion
 * models and campaign configuration settings into the model. Each reader pulls its own tags
 * straight from the shared Document and writes to the same model, so they do not depend on each
 * other. After they have all run, Parse hands the collected tracking events and the model's error,
 * click and impression links to the model's tracker.
 */
package com.seltevel.ads.models.vast;

import com.seltevel.ads.models.vast.conversions.ConversionLevel;
import com.seltevel.ads.models.vast.conversions.ConversionModel;
import com.seltevel.utils.Logger;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Objects;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stateless helper whose static readers all work on the same Document and VASTModel passed in by
 * Parse.
 */
public class VASTParser {

    /**
     * Entry point; the returned model always carries data_string, while every other field stays at
     * its default when the document holds a no-fill marker.
     */
    public static VASTModel Parse(org.w3c.dom.Document document) {
        VASTModel vastModel = new VASTModel();
        // Serialization runs before the fill check, so even a no-fill response keeps its raw XML
        // text on the model.
        vastModel.data_string = documentToString(document);

        // A document with a lowercase error element under a VAST element counts as no fill, and
        // has_ad_to_fill then keeps its default.
        if (!noFillCheck(document)) {
            vastModel.has_ad_to_fill = true;
            setClickThroughLinks(document, vastModel);
            setMediaFiles(document, vastModel);
            setCampaignParams(document, vastModel);
            setAdditionalParams(document, vastModel);

            //custom tracking events
            setCustomTrackingLinksV2(document, vastModel);

            // TutoStats
            parseTutoStatsValues(document, vastModel);

            //conversion
            setConversionModel(document, vastModel);

            // Ad campaign configuration parameters
            setAdCampaignConfigurationSettings(document, vastModel);


            // init tracker
            vastModel.tracker.Init(vastModel.tracking_events);
            // Init has already received tracking_events, which setCustomTrackingLinksV2 filled
            // above; the single links below are added after those custom events.
            vastModel.tracker.addErrorEvent(vastModel.getErrorLink());
            vastModel.tracker.addClickEvent(vastModel.getClickTrackingLink());
            vastModel.tracker.addVideoClickEvent(vastModel.getClickVideoTrackingLink());
            vastModel.tracker.addVideoInterstitialClickEvent(vastModel.getClickVideoInterstitialTrackingLink());
            vastModel.tracker.addImpressionEvent(vastModel.getImpressionLink());
            vastModel.tracker.addVideoImpressionEvent(vastModel.getImpressionVideoLink());
            vastModel.tracker.addVideoInterstitialImpressionEvent(vastModel.getImpressionVideoInterstitialLink());
        }

        // The same model instance is returned whether or not an ad was found.
        return vastModel;
    }

    /**
     * Reads only the first TutoStats element in document order; any further TutoStats elements are
     * ignored.
     */
    private static void parseTutoStatsValues(Document document, VASTModel vastModel) {
        NodeList nodeList = document.getElementsByTagName("TutoStats");

        // Without a TutoStats element nothing is added and the endpoint is left as it was.
        if (nodeList.getLength() <= 0) {
            return;
        }

        Element node = (Element) nodeList.item(0);

        if (node == null) {
            return;
        }

        // platform types: 0 = general, 1 = video, 2 = interstitial video
        Element kafkaBodiesNode = getNode(node, "KafkaBodies");
        // Looks for KafkaBodies as a direct child of TutoStats and reads its AdImpression, AdClick
        // and AdInstall children as general events; Video and InterstitialVideo are then looked up
        // one level lower, inside KafkaBodies itself.
        vastModel.tuto_pulse_stats.addEvents(addKafkaEvents(node, "KafkaBodies", 0));
        // kafkaBodiesNode may be null, and getNode then returns null, so this call and the next
        // yield empty lists instead of failing.
        vastModel.tuto_pulse_stats.addEvents(addKafkaEvents(kafkaBodiesNode, "Video", 1));
        vastModel.tuto_pulse_stats.addEvents(addKafkaEvents(kafkaBodiesNode, "InterstitialVideo", 2));
        // Unlike the event lookups, this search takes TrackingEndpoint from anywhere below the
        // first TutoStats element that has one, and it passes null if there is none.
        vastModel.tuto_pulse_stats.setEndpoint(getNodeValue(document, "TutoStats", "TrackingEndpoint"));
    }

    /**
     * Returns up to three events (impression, click, install) in that fixed order, all tagged with
     * the given platform type; a missing parent or tag gives an empty list, never null.
     */
    private static ArrayList<KafkaBody> addKafkaEvents(Element parentNode, String tagName,
                                                       int platformType) {
        ArrayList<KafkaBody> events = new ArrayList<>();
        Element node = getNode(parentNode, tagName);
        if (node != null) {

            // tryParse is given null when the child is missing and its result is only kept when
            // non-null, so a missing or unparsable child is simply left out.
            KafkaBody impression = KafkaBody.tryParse(getNode(node, "AdImpression"), platformType);
            if(impression != null)
                events.add(impression);

            KafkaBody click = KafkaBody.tryParse(getNode(node, "AdClick"), platformType);
            if(click != null)
                events.add(click);

            KafkaBody adInstall = KafkaBody.tryParse(getNode(node, "AdInstall"), platformType);
            if(adInstall != null)
                events.add(adInstall);
        }

        return events;
    }

    /**
     * Each of the three container tags is paired with a type string that getEventType later turns
     * into concrete event names, and all events go into the same tracking_events list.
     */
    private static void setCustomTrackingLinksV2(Document document, VASTModel vastModel) {
        // generic link
        addCustomTrackingLinks(document, vastModel, "CustomTrackingEventsV2",
                "custom_link_generic_v2");
        // interstitial video
        addCustomTrackingLinks(document, vastModel, "CustomTrackingEventsInterstitialV2",
                "custom_link_interstitial_video_v2");
        // video link
        addCustomTrackingLinks(document, vastModel, "CustomTrackingEventsVideoV2",
                "custom_link_video_v2");
    }

    /**
     * Every matching container in the document is read, so repeated containers add to
     * tracking_events rather than replacing it.
     */
    private static void addCustomTrackingLinks(Document document, VASTModel vastModel, String tagName, String type) {
        NodeList trackingEventsNodes = document.getElementsByTagName(tagName);
        for (int i = 0; i < trackingEventsNodes.getLength(); i++) {
            Node node = trackingEventsNodes.item(i);
            // Only element nodes are walked; text and whitespace nodes between tags are skipped at
            // both levels.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                NodeList children = node.getChildNodes();
                for (int x = 0; x < children.getLength(); x++) {
                    Node child = children.item(x);
                    if (child.getNodeType() == Node.ELEMENT_NODE) {
                        processTrackingLinks(child, vastModel, child.getNodeName(), type);
                    }
                }
            }
        }
    }

    /**
     * Any tag other than ImpressionEvents or ClickEvents is ignored, and each element child of a
     * matching tag becomes one TrackingEvent whose link is its trimmed text.
     */
    private static void processTrackingLinks(Node child, VASTModel vastModel, String nodeName, String type) {
        if (nodeName.equals("ImpressionEvents") || nodeName.equals("ClickEvents")) {
            NodeList eventsChildren = child.getChildNodes();
            for (int z = 0; z < eventsChildren.getLength(); z++) {
                Node trackingEventsChild = eventsChildren.item(z);
                if (trackingEventsChild.getNodeType() == Node.ELEMENT_NODE) {
                    Element trackingNode = (Element) trackingEventsChild;
                    String trackingLink = trackingNode.getTextContent().trim();
                    TrackingEvent trackingEvent = new TrackingEvent();
                    // The event name depends only on the group tag and the container type, so
                    // every link in one group shares one name.
                    String eventName = getEventType(nodeName, type);
                    trackingEvent.setEvent(eventName);
                    trackingEvent.setTrackingLink(trackingLink);
                    vastModel.tracking_events.add(trackingEvent);
                }
            }
        }
    }

    /**
     * Since processTrackingLinks only calls this for ImpressionEvents or ClickEvents, any name
     * other than ImpressionEvents selects the click name; for example type custom_link_video_v2
     * with ClickEvents gives custom_link_click_video_v2.
     */
    private static String getEventType(String nodeName, String type) {
        switch (type) {
            case "custom_link_generic_v2":
                return nodeName.equals("ImpressionEvents")
                        ? "custom_link_impression_v2"
                        : "custom_link_click_v2";
            case "custom_link_video_v2":
                return nodeName.equals("ImpressionEvents")
                        ? "custom_link_open_video_v2"
                        : "custom_link_click_video_v2";
            case "custom_link_interstitial_video_v2":
                return nodeName.equals("ImpressionEvents")
                        ? "custom_link_impression_interstitial_video_v2"
                        : "custom_link_click_interstitial_video_v2";
            // A type outside the three known strings yields an empty event name.
            default:
                return "";
        }
    }

    /**
     * Each field takes the untrimmed text of the first matching child found by getNodeValue, or
     * null when the tag is absent, so running this overwrites any earlier value of these fields.
     */
    private static void setAdditionalParams(Document document, VASTModel vastModel) {
        vastModel.production_app_id = getNodeValue(document, "InLine", "AdCampaignProductionAppID");
        vastModel.app_id = getNodeValue(document, "InLine", "AdCampaignProductionAppVersionID");
        vastModel.ad_title = getNodeValue(document, "InLine", "AdCampaignTitle");
        vastModel.error_url = getNodeValue(document, "InLine", "Error");
        vastModel.referrer = getNodeValue(document, "InLine", "Referrer");
        vastModel.referrer_video = getNodeValue(document, "InLine", "ReferrerVideo");
        vastModel.referrer_video_interstitial = getNodeValue(document, "InLine", "ReferrerInterstitial");
        vastModel.click_tracking_url = getNodeValue(document, "VideoClicks", "ClickTracking");
        vastModel.click_tracking_video_url = getNodeValue(document, "VideoClicks", "ClickTrackingVideo");
        vastModel.click_tracking_video_interstitial_url = getNodeValue(document, "VideoClicks", "ClickTrackingInterstitial");
        vastModel.ad_bundle_id = getNodeValue(document, "InLine", "AdCampaignBundleID");
        vastModel.promotion_type = getNodeValue(document, "InLine", "PromotionType");
        vastModel.cta_button_text = getNodeValue(document, "InLine", "cta_button_text");
        vastModel.info_country = getNodeValue(document, "Info", "country");
        // Reads the same AdCampaignProductionAppVersionID tag as app_id above, so both fields end
        // up holding the same text.
        vastModel.info_app_id = getNodeValue(document, "InLine", "AdCampaignProductionAppVersionID");

        // monitoring
        vastModel.monitoring_enabled = getNodeValue(document, "AdsPerformanceMonitor", "Enabled");
        vastModel.monitoring_id = getNodeValue(document, "AdsPerformanceMonitor", "MonitoringID");
        vastModel.monitoring_creative_id = getNodeValue(document, "AdsPerformanceMonitor", "CreativeID");
        vastModel.monitoring_platform_id = getNodeValue(document, "AdsPerformanceMonitor", "PlatformID");
        vastModel.monitoring_tracking_endpoint = getNodeValue(document, "AdsPerformanceMonitor", "TrackingEndpoint");
        vastModel.monitoring_value_schema = getNodeValue(document, "AdsPerformanceMonitor", "ValueSchema");
        vastModel.monitoring_value_schema_id = getNodeValue(document, "AdsPerformanceMonitor", "ValueSchemaID");
    }

    /**
     * Searches all descendants, not only direct children, of each parent element in document order
     * and returns the text of the first parent that has a match; for example, two InLine elements
     * where only the second has Error return the second's text.
     */
    private static String getNodeValue(Document document, String parentNode, String childNode) {
        NodeList nodes = document.getElementsByTagName(parentNode);
        // getElementsByTagName gives an empty list rather than null when nothing matches, so in
        // that case the loop below finds nothing and null is returned.
        if (nodes == null) {
            return null;
        }

        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                if (element.getElementsByTagName(childNode).item(0) != null) {
                    // getTextContent joins all descendant text, so a child with nested tags
                    // returns their combined text, whitespace included.
                    return element.getElementsByTagName(childNode).item(0).getTextContent();
                }
            }
        }
        return null;
    }

    /**
     * Unlike getNodeValue, only looks at direct children and matches the exact tag name, returning
     * the first match or null; the null guard lets calls be chained on results that may be
     * missing.
     */
    private static Element getNode(Element rootElement, String name) {
        if (rootElement == null) {
            return null;
        }
        NodeList nodeList = rootElement.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && Objects.equals(node.getNodeName(), name)){
                return (Element) node;
            }
        }

        return null;
    }

    /**
     * Each VideoClicks element in the document is read in turn, so a later one overwrites links
     * set by an earlier one, while links it lacks keep their earlier values.
     */
    private static void setClickThroughLinks(Document document, VASTModel vastModel) {
        NodeList videoClicksNodes = document.getElementsByTagName("VideoClicks");
        for (int i = 0; i < videoClicksNodes.getLength(); i++) {
            Node node = videoClicksNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                // Tag matching is exact, so searching for ClickThrough does not pick up
                // ClickThroughVideo or the other longer names.
                if (element.getElementsByTagName("ClickThrough").item(0) != null) {
                    vastModel.click_through = element.getElementsByTagName("ClickThrough").item(0).getTextContent();
                }
                if (element.getElementsByTagName("ClickThroughVideo").item(0) != null) {
                    vastModel.click_through_video = element.getElementsByTagName("ClickThroughVideo").item(0).getTextContent();
                }
                if (element.getElementsByTagName("ClickThroughInterstitial").item(0) != null) {
                    vastModel.click_through_video_interstitial = element.getElementsByTagName("ClickThroughInterstitial").item(0).getTextContent();
                }
                if (element.getElementsByTagName("ClickThroughAlternative").item(0) != null) {
                    vastModel.click_through_alternative = element.getElementsByTagName("ClickThroughAlternative").item(0).getTextContent();
                }
                if (element.getElementsByTagName("ClickThroughAlternativeVideo").item(0) != null) {
                    vastModel.click_through_alternative_video = element.getElementsByTagName("ClickThroughAlternativeVideo").item(0).getTextContent();
                }
                if (element.getElementsByTagName("ClickThroughAlternativeInterstitial").item(0) != null) {
                    vastModel.click_through_alternative_video_interstitial = element.getElementsByTagName("ClickThroughAlternativeInterstitial").item(0).getTextContent();
                }
            }
        }
    }

    /**
     * Builds one ConversionModel per ConversionModel element anywhere in the document and appends
     * it to conversion_models in document order.
     */
    private static void setConversionModel(org.w3c.dom.Document document, VASTModel vastModel) {
        NodeList conversionModels = document.getElementsByTagName("ConversionModel");
        if (conversionModels.getLength() == 0){
            return;
        }
        for (int i = 0; i < conversionModels.getLength(); i++) {
            ConversionModel conversionModel = new ConversionModel();
            Element conversionModelElement = (Element) conversionModels.item(i);
            // getAttribute returns an empty string for a missing attribute, which the checks below
            // treat as unset, so those setters are skipped.
            String name = conversionModelElement.getAttribute("name");
            String keyword = conversionModelElement.getAttribute("keyword");
            String ad_type = conversionModelElement.getAttribute("ad_type");
            if (!name.equals("")) {
                conversionModel.setName(name);
            }

            if (!keyword.equals("")) {
                conversionModel.setKeyword(keyword);
            }

            if (!ad_type.equals("")) {
                conversionModel.setAdType(ad_type);
            }
            NodeList childNodes = conversionModelElement.getChildNodes();
            if (childNodes == null) {
                continue;
            }
            for (int j = 0; j < childNodes.getLength(); j++) {
                // Only direct child elements named ConversionLevel become levels, and other
                // children and nested tags are skipped.
                if (childNodes.item(j).getNodeType() != Node.ELEMENT_NODE) continue;
                Element conversionLevelElement = (Element) childNodes.item(j);
                String conversionLevel = conversionLevelElement.getTagName();
                if (conversionLevel == null) continue;
                if (conversionLevel.equals("ConversionLevel")) {
                    ConversionLevel level = new ConversionLevel();
                    String keywordValue = conversionLevelElement.getAttribute("keyword");
                    if (!keywordValue.equals("")) {
                        level.setKeyword(keywordValue);
                    }
                    // The level link is the trimmed text of the element, so surrounding whitespace
                    // and line breaks in the XML are dropped.
                    level.setLink(conversionLevelElement.getTextContent().trim());
                    conversionModel.addLevel(level);
                }
            }

            // A model is added even when it has no attributes and no levels.
            vastModel.conversion_models.add(conversionModel);
        }
    }

    /**
     * Each child element of any AdCampaignConfigurations element becomes a setting keyed by its
     * tag name; a repeated tag name replaces the earlier entry in the map.
     */
    private static void setAdCampaignConfigurationSettings(org.w3c.dom.Document document, VASTModel vastModel) {
        NodeList configurationsNodes = document.getElementsByTagName("AdCampaignConfigurations");
        for (int i = 0; i < configurationsNodes.getLength(); i++) {
            Node node = configurationsNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                // iterate child nodes
                NodeList children = node.getChildNodes();
                for (int x = 0; x < children.getLength(); x++) {
                    if (children.item(x).getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    Element child = (Element) children.item(x);
                    String tagName = child.getNodeName();
                    String value = child.getTextContent();
                    // Empty elements are skipped, but text made only of whitespace is not empty
                    // and is stored as it is.
                    if (value == null || value.isEmpty()) {
                        continue;
                    }
                    AdCampaignConfigurationSetting setting = new AdCampaignConfigurationSetting(tagName, value);
                    vastModel.campaign_configuration_settings.put(tagName, setting);
                }
            }
        }
    }

    /**
     * Each MediaFile found under a MediaFiles element gives one MediaFile on the model, read in
     * document order, and every attribute is optional.
     */
    private static void setMediaFiles(org.w3c.dom.Document document, VASTModel vastModel) {
        NodeList mediaFilesNodes = document.getElementsByTagName("MediaFiles");
        for (int i = 0; i < mediaFilesNodes.getLength(); i++) {
            Node node = mediaFilesNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;

                // The tag search is repeated on each pass; it covers all descendants of this
                // MediaFiles element, so nested MediaFile tags are counted too.
                for (int j = 0; j < element.getElementsByTagName("MediaFile").getLength(); j++) {
                    Element mediaFileElement = (Element) element.getElementsByTagName("MediaFile").item(j);
                    MediaFile mediaFile = new MediaFile();

                    if (!mediaFileElement.getAttribute("id").equals("")) {
                        // Numeric attributes are trimmed before parsing, so width="640 " gives
                        // 640, while a value such as 640px throws, is logged and leaves that field
                        // at its default without stopping the other attributes.
                        try {
                            mediaFile.setId(Integer.parseInt(mediaFileElement.getAttribute("id").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing ID");
                        }
                    }

                    if (!mediaFileElement.getAttribute("size").equals("")) {
                        mediaFile.setSize(mediaFileElement.getAttribute("size"));
                    }

                    if (!mediaFileElement.getAttribute("delivery").equals("")) {
                        mediaFile.setDelivery(mediaFileElement.getAttribute("delivery"));
                    }

                    if (!mediaFileElement.getAttribute("type").equals("")) {
                        mediaFile.setType(mediaFileElement.getAttribute("type"));
                    }

                    if (!mediaFileElement.getAttribute("duration").equals("")) {
                        try {
                            mediaFile.setDuration(Integer.parseInt(mediaFileElement.getAttribute("duration").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing duration");
                        }
                    }

                    if (!mediaFileElement.getAttribute("bitrate").equals("")) {
                        try {
                            mediaFile.setBitrate(Integer.parseInt(mediaFileElement.getAttribute("bitrate").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing bitrate");
                        }
                    }

                    if (!mediaFileElement.getAttribute("minBitrate").equals("")) {
                        try {
                            mediaFile.setMinBitrate(Integer.parseInt(mediaFileElement.getAttribute("minBitrate").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing min_bitrate");
                        }
                    }

                    if (!mediaFileElement.getAttribute("maxBitrate").equals("")) {
                        try {
                            mediaFile.setMaxBitrate(Integer.parseInt(mediaFileElement.getAttribute("maxBitrate").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing max_bitrate");
                        }
                    }

                    if (!mediaFileElement.getAttribute("width").equals("")) {
                        try {
                            mediaFile.setWidth(Integer.parseInt(mediaFileElement.getAttribute("width").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing width");
                        }
                    }

                    if (!mediaFileElement.getAttribute("height").equals("")) {
                        try {
                            mediaFile.setHeight(Integer.parseInt(mediaFileElement.getAttribute("height").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing height");
                        }
                    }

                    if (!mediaFileElement.getAttribute("scalable").equals("")) {
                        try {
                            // Boolean.parseBoolean does not throw; it returns true only for true
                            // in any letter case, so yes or 1 give false.
                            mediaFile.setScalable(Boolean.parseBoolean(mediaFileElement.getAttribute("scalable").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing scalable");
                        }
                    }

                    if (!mediaFileElement.getAttribute("maintainAspectRatio").equals("")) {
                        try {
                            mediaFile.setMaintainAspectRatio(Boolean.parseBoolean(mediaFileElement.getAttribute("maintainAspectRatio").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing maintainAspectRatio");
                        }
                    }

                    if (!mediaFileElement.getAttribute("codec").equals("")) {
                        try {
                            mediaFile.setCodec(Integer.parseInt(mediaFileElement.getAttribute("codec").trim()));
                        }
                        catch (Exception e) {
                            Logger.d("TutoAds", "Exception parsing codec");
                        }
                    }

                    // The file link is the element's trimmed text, read whether or not any
                    // attribute was parsed.
                    mediaFile.setLinkToFile(mediaFileElement.getTextContent().trim());

                    vastModel.media_files.add(mediaFile);
                }
            }
        }
    }

    /**
     * Each InLine element is read in turn and the fields it holds overwrite earlier ones; an
     * integer that fails to parse is logged and the field keeps its previous value.
     */
    private static void setCampaignParams(Document document, VASTModel vastModel) {
        NodeList inlineNodes = document.getElementsByTagName("InLine");
        for (int i = 0; i < inlineNodes.getLength(); i++) {
            Node node = inlineNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;

                // Text fields are stored untrimmed, while the integer fields below are trimmed
                // before parsing.
                if (element.getElementsByTagName("AdCampaignTitle").item(0) != null) {
                    vastModel.campaign_title = element.getElementsByTagName("AdCampaignTitle").item(0).getTextContent();
                }
                if (element.getElementsByTagName("AdCampaignId").item(0) != null) {
                    try {
                        vastModel.campaign_id = Integer.parseInt(element.getElementsByTagName("AdCampaignId").item(0).getTextContent().trim());
                    }
                    catch (Exception e) {
                        Logger.d("TutoAds", "Exception parsing AdCampaignId");
                    }
                }
                if (element.getElementsByTagName("AdCampaignPriority").item(0) != null) {
                    try {
                        vastModel.campaign_priority = Integer.parseInt(element.getElementsByTagName("AdCampaignPriority").item(0).getTextContent().trim());
                    }
                    catch (Exception e) {
                        Logger.d("TutoAds", "Exception parsing AdCampaignPriority");
                    }
                }
                if (element.getElementsByTagName("AdCreativeTitle").item(0) != null) {
                    vastModel.creative_title = element.getElementsByTagName("AdCreativeTitle").item(0).getTextContent();
                }
                if (element.getElementsByTagName("AdCreativeId").item(0) != null) {
                    try {
                        vastModel.creative_id = Integer.parseInt(element.getElementsByTagName("AdCreativeId").item(0).getTextContent().trim());
                    }
                    catch (Exception e) {
                        Logger.d("TutoAds", "Exception parsing AdCreativeId");
                    }
                }
                if (element.getElementsByTagName("AdCreativeLayoutKeyword").item(0) != null) {
                    vastModel.creative_layout_keyword = element.getElementsByTagName("AdCreativeLayoutKeyword").item(0).getTextContent();
                }
            }
        }
    }

    /**
     * The tag match is case-sensitive, so only a lowercase error element counts, and an InLine
     * Error element does not mark the ad as no fill.
     */
    private static boolean noFillCheck(Document document) {
        NodeList vastNodes = document.getElementsByTagName("VAST");
        for (int i = 0; i < vastNodes.getLength(); i++) {
            Node node = vastNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                if (element.getElementsByTagName("error").item(0) != null) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Serializes the whole document with an XML declaration, indentation and UTF-8 encoding, using
     * a new default Transformer on each call.
     */
    private static String documentToString(org.w3c.dom.Document doc) {
        try {
            StringWriter sw = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

            transformer.transform(new DOMSource(doc), new StreamResult(sw));
            return sw.toString();
        }
        catch (TransformerException ex) {
            Logger.d("TutoAds", "TransformerException");
        }
        // When the transform fails, the result is the four-letter text null rather than a null
        // reference, so data_string is never null.
        return "null";
    }
}
