package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an ad request: the test devices it names. */
public class AdRequest {
    /** The id that stands for an emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";
    /** The error a failed load reports: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;
    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
