/*
 * Names the two ad kinds that a request to show an ad can take.
 */
package com.piao.renyong.logic.enumeration;

public enum AdsType {
    NativeIcon,
    InterVideo
}
