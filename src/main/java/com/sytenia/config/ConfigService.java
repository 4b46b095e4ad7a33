/*
 * Declares the Retrofit call that downloads the raw config text, using one shared Retrofit
 * instance whose converter hands the body back as a String.
 */
package com.sytenia.config;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

public interface ConfigService {
    String CONFIG_URL = "https://app-config.example/";
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(CONFIG_URL)
            .addConverterFactory(new ToStringConverterFactory())
            .build();
    @GET("monstertruck.txt")
    Call<String> getConfig();
}
