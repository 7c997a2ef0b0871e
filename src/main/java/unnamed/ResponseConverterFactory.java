package unnamed;

import retrofit2.Converter;

/**
 * The converter of the push server's answers: text for String results, Gson for the rest.
 */
public class ResponseConverterFactory {

    /**
     * The class holds no state; callers use this static method without an instance.
     */
    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
