package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an ad request: the test devices it names. */
public class c_2 {
    /** The id that stands for an emulator as a test device. */
    public static final String a = "EMULATOR";
    final List<String> testDevices;

    c_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        public a_2 b(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public c_2 a() {
            return new c_2(testDevices);
        }
    }
}
