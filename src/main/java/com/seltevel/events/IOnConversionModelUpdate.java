/*
 * The single callback that EventDispatcher.conversionModelUpdate invokes, if one is set.
 */
package com.seltevel.events;

public interface IOnConversionModelUpdate {
    void onConversionUpdate();
}
