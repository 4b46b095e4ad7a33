package com.sytenia.config;

import d.a.f;
import d.b_2;
import d.m;

public interface ConfigService {
    String CONFIG_URL = "https://app-config.example/";
    m retrofit = new m.a_2()
            .a(CONFIG_URL)
            .a(new ToStringConverterFactory())
            .a();
    /**
     * The path is resolved against CONFIG_URL. The body comes back as a raw String through
     * ToStringConverterFactory.
     */
    @f(a = "monstertruck.txt")
    b_2<String> getConfig();
}
