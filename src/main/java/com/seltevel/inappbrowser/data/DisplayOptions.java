/*
 * Holds the display settings for the in-app browser and its subviews as plain public fields:
 * navigation and HTML-input flags, the subview close button's offset, size and anchor, and the
 * full-screen header, close button and safe-area flags. getDefault builds a baseline instance,
 * clone copies one, and debugPrint logs every field. All fields are primitives, so both Java
 * serialization and the shallow clone carry every value across.
 */
package com.seltevel.inappbrowser.data;

import android.util.Log;

import java.io.Serializable;

public class DisplayOptions implements java.io.Serializable, Cloneable 
{
    public boolean navigation_enabled;
    public boolean input_html_tags_enabled;

    public boolean subview_close_button_enabled;
    public int subview_close_button_offset_x;
    public int subview_close_button_offset_y;
    public int subview_close_button_width;
    public int subview_close_button_height;
    public int subview_close_button_anchor;
    public boolean subview_stop_media_on_hide;

    public boolean fullscreen_header_enabled;
    public boolean fullscreen_close_button_enabled;
    public boolean fullscreen_safe_area_enabled;

    /**
     * Only six flags are set explicitly, so the subview close button fields keep Java's defaults
     * of false and 0: the button starts disabled with zero offset and size.
     */
    public static DisplayOptions getDefault() 
    {
        DisplayOptions default_options = new DisplayOptions();

        default_options.navigation_enabled = false;
        default_options.input_html_tags_enabled = false;
        default_options.subview_stop_media_on_hide = false;

        default_options.fullscreen_header_enabled = true;
        default_options.fullscreen_close_button_enabled = false;
        default_options.fullscreen_safe_area_enabled = true;

        return default_options;
    }

    public void debugPrint() 
    {
        Log.d("DISPLAY_SETTINGS", "debugPrint: "
            + "\n\tnavigation_enabled: " + navigation_enabled
            + "\n\tinput_html_tags_enabled: " + input_html_tags_enabled
            + "\n\tsubview_close_button_enabled: " + subview_close_button_enabled
            + "\n\tsubview_close_button_offset_x: " + subview_close_button_offset_x
            + "\n\tsubview_close_button_offset_y: " + subview_close_button_offset_y
            + "\n\tsubview_close_button_width: " + subview_close_button_width
            + "\n\tsubview_close_button_height: " + subview_close_button_height
            + "\n\tsubview_close_button_anchor: " + subview_close_button_anchor
            + "\n\tsubview_stop_media_on_hide: " + subview_stop_media_on_hide
            + "\n\tfullscreen_header_enabled: " + fullscreen_header_enabled
            + "\n\tfullscreen_close_button_enabled: " + fullscreen_close_button_enabled
            + "\n\tfullscreen_safe_area_enabled: " + fullscreen_safe_area_enabled);
    }

    /**
     * If CloneNotSupportedException is thrown, this returns the defaults instead of the caller's
     * values, which keeps the checked exception out of the signature.
     */
    @Override
    public DisplayOptions clone() 
    {
        try 
        {
            return (DisplayOptions) super.clone();
        } 
        catch (CloneNotSupportedException e) 
        {
            return DisplayOptions.getDefault();
        }
    }
}
