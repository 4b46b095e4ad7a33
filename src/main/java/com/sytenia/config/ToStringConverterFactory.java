package com.sytenia.config;

import b.a.e.o;
import b.ab;
import b.ad;
import b.v;

import d.e;
import d.m;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.ProtocolException;

/**
 * Converts only String bodies. Returning null declines other types so other converter factories
 * can handle them.
 */
public class ToStringConverterFactory extends e.a_2 {

    /**
     * String request bodies are sent with this type.
     */
    static final v MEDIA_TYPE = v.a("text/plain");

    @Override
    public e<?, ab> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, m retrofit) {
        if (String.class.equals(type)) {
            return new e<String, ab>() {
                @Override
                public ab convert(String value) {
                    return ab.a(MEDIA_TYPE, value);
                }
            };
        }
        return null;
    }

    @Override
    public e<ad, ?> responseBodyConverter(Type type, Annotation[] annotations, m retrofit) {
        if (String.class.equals(type)) {
            return new e<ad, String>() {
                @Override public String convert(ad value) throws o, EOFException, InterruptedIOException, ProtocolException {
                    return value.d();
                }
            };
        }
        return null;
    }
}
