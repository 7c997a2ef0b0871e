/*
 * Sends any scalar request value as a text/plain UTF-8 body holding String.valueOf(value). One
 * shared instance serves every scalar type, and a null value becomes the text null.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class ScalarRequestBodyConverter<T> implements Converter<T, RequestBody> {
  static final ScalarRequestBodyConverter<Object> INSTANCE =
      new ScalarRequestBodyConverter<Object>();
  private static final MediaType TEXT_MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

  private ScalarRequestBodyConverter() {

  }

  @Override public RequestBody convert(T value) throws IOException {
    return RequestBody.create(TEXT_MEDIA_TYPE, String.valueOf(value));
  }
}
