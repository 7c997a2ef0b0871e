/*
 * Picks Retrofit body converters by target type. String, the eight primitive types and their boxes
 * get plain-text scalar converters. Every other type, including generic types such as
 * List<String>, is read or written as JSON through an adapter from the shared Gson instance.
 * Instances come only from the two create methods, which keep the Gson non-null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import net.lanvevan.message.util.log.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import unnamed.ScalarResponseBodyConverters.BooleanResponseConverter;
import unnamed.ScalarResponseBodyConverters.ByteResponseConverter;
import unnamed.ScalarResponseBodyConverters.CharacterResponseConverter;
import unnamed.ScalarResponseBodyConverters.DoubleResponseConverter;
import unnamed.ScalarResponseBodyConverters.FloatResponseConverter;
import unnamed.ScalarResponseBodyConverters.IntegerResponseConverter;
import unnamed.ScalarResponseBodyConverters.LongResponseConverter;
import unnamed.ScalarResponseBodyConverters.ShortResponseConverter;
import unnamed.ScalarResponseBodyConverters.StringResponseConverter;

    public final class GsonConverterFactory extends Converter.Factory {


        public static GsonConverterFactory create() {
            return create(new Gson());
        }

        /**
         * Rejects a null Gson at creation, so neither converter method has to check it later.
         */
        public static GsonConverterFactory create(Gson gson) {
            if (gson == null) throw new NullPointerException("gson == null");
            return new GsonConverterFactory(gson);
        }

        private final Gson gson;

        private GsonConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            // type.getClass() is the Type implementation, so for String this logs Class, and for a
            // generic type it logs the parameterized-type class name.
            Log.d("responseBodyConverter==" + type.getClass().getSimpleName());
            // Types are compared with ==, so only raw Class objects can match and a parameterized
            // Type never takes a scalar branch. For example, a Call<String> body resolves to
            // StringResponseConverter, while Call<DataBean<List<Message>>> falls through to the
            // Gson branch.
            if (type == String.class) {
                return StringResponseConverter.INSTANCE;
            } else if (type == Boolean.class || type == boolean.class) {
                return BooleanResponseConverter.INSTANCE;
            } else if (type == Byte.class || type == byte.class) {
                return ByteResponseConverter.INSTANCE;
            } else if (type == Character.class || type == char.class) {
                return CharacterResponseConverter.INSTANCE;
            } else if (type == Double.class || type == double.class) {
                return DoubleResponseConverter.INSTANCE;
            } else if (type == Float.class || type == float.class) {
                return FloatResponseConverter.INSTANCE;
            } else if (type == Integer.class || type == int.class) {
                return IntegerResponseConverter.INSTANCE;
            } else if (type == Long.class || type == long.class) {
                return LongResponseConverter.INSTANCE;
            } else if (type == Short.class || type == short.class) {
                return ShortResponseConverter.INSTANCE;
            } else {
                // The adapter is looked up once, when the converter is built, and reused for every
                // response that converter reads.
                TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                return new GsonResponseBodyConverter<>(gson, adapter);
            }
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            Log.d("requestBodyConverter==" + type.getClass().getSimpleName());
            // This is the same set of scalar types as on the response side. All of them share one
            // converter that sends String.valueOf(value) as text/plain, so an int 42 becomes the
            // body 42 and true becomes true.
            if (type == String.class || type == boolean.class || type == Boolean.class
                    || type == byte.class || type == Byte.class
                    || type == char.class || type == Character.class
                    || type == double.class || type == Double.class
                    || type == float.class || type == Float.class
                    || type == int.class || type == Integer.class
                    || type == long.class || type == Long.class
                    || type == short.class || type == Short.class) {
                return ScalarRequestBodyConverter.INSTANCE;
            } else {
                // Any other request type is serialized to a JSON body with the adapter resolved
                // here.
                TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                return new GsonRequestBodyConverter<>(gson, adapter);
            }
        }

    }
