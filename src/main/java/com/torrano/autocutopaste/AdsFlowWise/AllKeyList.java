package com.torrano.autocutopaste.AdsFlowWise;

/** Ad unit ids and the test device id (test values: the ad service here is a stand-in). */
public class AllKeyList {
    public static String AM_INTERTITIAL = "test-interstitial-unit";
    public static String AM_BANNER = "test-banner-unit";
    public static String AM_LARGE_BANNER = "test-large-banner-unit";
    public static String AM_Test_Device_Id = "TEST_DEVICE_ID";
}
