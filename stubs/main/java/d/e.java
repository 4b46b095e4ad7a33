package d;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import b.ab;
import b.ad;

/** Stand-in for the REST client's body converter, and its factory a_2 that declines every type. */
public interface e<F, T> {
    T convert(F value) throws IOException;

    abstract class a_2 {
        public e<ad, ?> responseBodyConverter(Type type, Annotation[] annotations, m retrofit) {
            return null;
        }

        public e<?, ab> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, m retrofit) {
            return null;
        }
    }
}
