/*
 * Holds one stateless singleton converter per scalar type. Each one reads the whole body with
 * ResponseBody.string() and parses the text with the matching wrapper's valueOf. string() consumes
 * and closes the body, so a body can be converted only once.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ScalarResponseBodyConverters {

  static final class ShortResponseConverter implements Converter<ResponseBody, Short> {
    static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    /**
     * Short.valueOf throws NumberFormatException for text outside -32768 to 32767, so a body of
     * 40000 fails.
     */
    @Override public Short convert(ResponseBody value) throws IOException {
      return Short.valueOf(value.string());
    }
  }

  static final class LongResponseConverter implements Converter<ResponseBody, Long> {
    static final LongResponseConverter INSTANCE = new LongResponseConverter();

    @Override public Long convert(ResponseBody value) throws IOException {
      return Long.valueOf(value.string());
    }
  }

  static final class IntegerResponseConverter implements Converter<ResponseBody, Integer> {
    static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    /**
     * Integer.valueOf does not trim whitespace, so a body of 42 followed by a newline throws
     * NumberFormatException.
     */
    @Override public Integer convert(ResponseBody value) throws IOException {
      return Integer.valueOf(value.string());
    }
  }

  static final class FloatResponseConverter implements Converter<ResponseBody, Float> {
    static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

    /**
     * Float.valueOf and Double.valueOf trim surrounding whitespace, so 1.5 followed by a newline
     * parses as 1.5.
     */
    @Override public Float convert(ResponseBody value) throws IOException {
      return Float.valueOf(value.string());
    }
  }

  static final class DoubleResponseConverter implements Converter<ResponseBody, Double> {
    static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    @Override public Double convert(ResponseBody value) throws IOException {
      return Double.valueOf(value.string());
    }
  }

  static final class CharacterResponseConverter implements Converter<ResponseBody, Character> {
    static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

    @Override public Character convert(ResponseBody value) throws IOException {
      String body = value.string();
      // Exactly one char is required: an empty body, or one like ab of length 2, throws
      // IOException instead of being truncated.
      if (body.length() != 1) {
        throw new IOException("Expected body of length 1 for Character conversion but was "
            + body.length());
      }
      return body.charAt(0);
    }
  }

  static final class ByteResponseConverter implements Converter<ResponseBody, Byte> {
    static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    /**
     * Byte.valueOf accepts only -128 to 127, so a body of 300 throws NumberFormatException.
     */
    @Override public Byte convert(ResponseBody value) throws IOException {
      return Byte.valueOf(value.string());
    }
  }

  static final class BooleanResponseConverter implements Converter<ResponseBody, Boolean> {
    static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    /**
     * Boolean.valueOf never throws: only true in any letter case yields true, and every other
     * body, including an empty one, yields false.
     */
    @Override public Boolean convert(ResponseBody value) throws IOException {
      return Boolean.valueOf(value.string());
    }
  }

  static final class StringResponseConverter implements Converter<ResponseBody, String> {
    static final StringResponseConverter INSTANCE = new StringResponseConverter();

    @Override public String convert(ResponseBody value) throws IOException {
      return value.string();
    }
  }
}
