package org.apache.a.a;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/** Stand-in for the stream helper under its short name: hands on to commons-io. */
public class a_2 {
    public static byte[] a(InputStream in) throws IOException {
        return IOUtils.toByteArray(in);
    }
}
