/*
 * Calls the config helpers directly, without Android. It checks the Encoder round trips, JSON
 * parsing into Config with nested lists and defaults, and which types the Retrofit converter
 * factory accepts.
 */
package com.sytenia.config;

import static org.junit.Assert.*;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.Test;

/** Encoder, Config.convert and ToStringConverterFactory. */
public class ConfigTest {
    @Test
    public void encoderRoundTripsAndRejectsEmptyText() throws Exception {
        // Non-ASCII letters check that compress and decompress keep characters beyond ASCII.
        String text = "{\"name\":\"Grüße\"}";
        byte[] compressed = Encoder.compress(text);
        assertTrue(Encoder.isCompressed(compressed));
        assertFalse(Encoder.isCompressed(text.getBytes()));
        assertEquals(text, Encoder.decompress(compressed));
        assertNull(Encoder.compress(null));
        // Null and empty text both give null rather than bytes.
        assertNull(Encoder.compress(""));
        String encoded = Encoder.encode("{\"showAdmob\":true}");
        assertNotEquals("{\"showAdmob\":true}", encoded);
        assertEquals("{\"showAdmob\":true}", Encoder.decode(encoded));
    }

    @Test
    public void convertReadsListsAndNestedItems() {
        Config config = Config.convert("{\"showAdmob\":true,\"admobInter\":\"i1\",\"games\":[{\"name\":\"g\",\"link\":\"l\"}],"
                + "\"groups\":[{\"id\":2,\"sources\":[{\"key\":\"k\"}]}],\"notification\":{\"title\":\"t\"}}", Config.class);
        assertTrue(config.showAdmob);
        assertEquals("i1", config.admobInter);
        // admobInterCount is absent from the JSON, so 4 is the value Config keeps when the field
        // is missing.
        assertEquals(4, config.admobInterCount);
        assertEquals("l", config.getGames().get(0).link);
        assertEquals(Integer.valueOf(2), config.getGroups().get(0).getId());
        assertEquals("k", config.getGroups().get(0).getSources().get(0).getKey());
        assertEquals("t", config.getNotification().getTitle());
        // A list missing from the JSON reads as empty, not null.
        assertTrue(config.getSources().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void converterFactoryTakesOnlyStrings() throws Exception {
        ToStringConverterFactory factory = new ToStringConverterFactory();
        // The body is created with a null media type; the converter returns its text unchanged.
        assertEquals("body", ((retrofit2.Converter<ResponseBody, String>) factory.responseBodyConverter(String.class, null, null)).convert(ResponseBody.create(null, "body")));
        assertTrue(((retrofit2.Converter<String, RequestBody>) factory.requestBodyConverter(String.class, null, null, null)).convert("body") instanceof RequestBody);
        // Returning null for other types tells Retrofit to try the next converter factory.
        assertNull(factory.responseBodyConverter(Integer.class, null, null));
        assertNull(factory.requestBodyConverter(Integer.class, null, null, null));
    }
}
