/*
 * A Gson adapter for values declared as Object. Reading turns JSON into plain Java values: lists,
 * insertion-ordered maps, strings, booleans and null, with numbers typed by the ToNumberStrategy
 * given. Arrays and objects are read by recursing into read for each element. Writing looks up
 * Gson's adapter for the value's runtime class and delegates to it. Factories hand this adapter
 * out only for the raw type Object.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {

  /**
   * Shared instance for the DOUBLE policy, which getFactory returns instead of building a new
   * factory.
   */
  public static final TypeAdapterFactory DOUBLE_FACTORY =
      newFactory(ToNumberPolicy.DOUBLE);

  public final Gson gson;
  public final ToNumberStrategy numberStrategy;

  public ObjectTypeAdapter(Gson gson, ToNumberStrategy numberStrategy) {
    this.gson = gson;
    this.numberStrategy = numberStrategy;
  }

  public static TypeAdapterFactory newFactory(
      final ToNumberStrategy numberStrategy) {
    return new TypeAdapterFactory() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null for any other type lets Gson try its other factories.
        if (type.getRawType() == Object.class) {
          return (TypeAdapter<T>) new ObjectTypeAdapter(gson, numberStrategy);
        }
        return null;
      }
    };
  }

  public static TypeAdapterFactory getFactory(ToNumberStrategy toNumberStrategy) {
    return toNumberStrategy == ToNumberPolicy.DOUBLE ? DOUBLE_FACTORY : newFactory(
        toNumberStrategy);
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    JsonToken token = in.peek();
    switch (token) {
      case BEGIN_ARRAY:
        List<Object> list = new ArrayList<Object>();
        in.beginArray();
        while (in.hasNext()) {
          list.add(read(in));
        }
        in.endArray();
        return list;

      case BEGIN_OBJECT:
        // Gson's LinkedTreeMap keeps keys in the order read; a repeated key overwrites the earlier
        // value.
        Map<String, Object> map = new LinkedTreeMap<>();
        in.beginObject();
        while (in.hasNext()) {
          map.put(in.nextName(), read(in));
        }
        in.endObject();
        return map;

      case STRING:
        return in.nextString();

      case NUMBER:
        // The strategy picks the Java number type; under DOUBLE a JSON 1 becomes the Double 1.0.
        return numberStrategy.readNumber(in);

      case BOOLEAN:
        return in.nextBoolean();

      case NULL:
        in.nextNull();
        return null;

      // Reached for tokens such as END_ARRAY, NAME or END_DOCUMENT, which cannot start a value.
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    // Uses the runtime class, so an Integer held as Object is written by Gson's Integer adapter.
    TypeAdapter<Object> typeAdapter =
        (TypeAdapter<Object>) gson.getAdapter(value.getClass());
    // A plain Object has no fields, so it is written as an empty JSON object.
    if (typeAdapter instanceof ObjectTypeAdapter) {
      // Delegating here would call this same write method again without end.
      out.beginObject();
      out.endObject();
    } else {
      typeAdapter.write(out, value);
    }
  }
}
