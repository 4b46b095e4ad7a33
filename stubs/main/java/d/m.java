package d;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

import d.a.f;

/**
 * Stand-in for the REST client: a(service) gives a proxy whose @f methods return a call for GET
 * base URL + path.
 */
public class m {
    final String baseUrl;
    final e.a_2 converterFactory;

    m(String baseUrl, e.a_2 converterFactory) {
        this.baseUrl = baseUrl;
        this.converterFactory = converterFactory;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> new b_2<>(this, baseUrl + method.getAnnotation(f.class).a(),
                        ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]));
    }

    public static class a_2 {
        private String baseUrl;
        private e.a_2 converterFactory;

        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public a_2 a(e.a_2 converterFactory) {
            this.converterFactory = converterFactory;
            return this;
        }

        public m a() {
            return new m(baseUrl, converterFactory);
        }
    }
}
