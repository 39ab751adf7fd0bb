/*
 * build copies the builder's test devices into a new Params, so devices added to the builder
 * afterwards never reach a request already built.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.admob;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
    // What the load is sent with.
    public final Params requestData;

    private AdRequest(AdRequestBuilder builder) {
        requestData = new Params();
        requestData.testDevices.addAll(builder.params.testDevices);
    }

    public static class Params {
        // Devices that are served test ads.
        public final Set<String> testDevices = new LinkedHashSet<>();

        public void addTestDevice(String deviceId) {
            testDevices.add(deviceId);
        }
    }

    public static class AdRequestBuilder {
        public final Params params = new Params();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
