package d;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import b.ad;

/** Stand-in for one REST call: a GET run off the main thread, answered on the main thread. */
public class b_2<T> {
    private final m retrofit;
    private final String url;
    private final Type type;

    b_2(m retrofit, String url, Type type) {
        this.retrofit = retrofit;
        this.url = url;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public void a(final d_2<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                T body = null;
                if (connection.getResponseCode() / 100 == 2) {
                    try (InputStream in = connection.getInputStream()) {
                        ad value = new ad(new String(org.apache.commons.io.IOUtils.toByteArray(in), StandardCharsets.UTF_8));
                        body = (T) retrofit.converterFactory.responseBodyConverter(type, new Annotation[0], retrofit).convert(value);
                    }
                }
                connection.disconnect();
                final l<T> response = new l<>(body);
                main.post(() -> callback.a(this, response));
            } catch (IOException t) {
                main.post(() -> callback.a(this, t));
            }
        }).start();
    }
}
