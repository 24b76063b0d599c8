/*
 * Reads Lottie animatable values in two steps. readStatic first collects the plain numbers of an
 * object's "k" entry, and those numbers are then shaped into a gradient, an integer or a point,
 * each as a single keyframe. Float values go through Lottie's own parser instead.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The animatable-value readers ConfigParser calls. Lottie keeps all but parseFloat package-private, so the
 * others are written here: they read the static value ("k") of an animatable object; keyframed values are
 * skipped and read as empty.
 */
public final class ConfigReaders {
    public static AnimatableGradientColorValue readTransform(JsonReader reader, LottieComposition composition, int points)
            throws IOException {
        List<Float> values = readStatic(reader);
        // Each stop is four numbers, a position then red, green and blue in 0..1, and at most
        // points stops are read. With points 2, [0,1,0,0, 1,0,0,1] gives positions 0 and 1 with
        // colors red and blue; any numbers past those stops are ignored.
        int count = Math.min(points, values.size() / 4);
        float[] positions = new float[count];
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            positions[i] = values.get(i * 4);
            colors[i] = android.graphics.Color.argb(255, (int) (values.get(i * 4 + 1) * 255),
                    (int) (values.get(i * 4 + 2) * 255), (int) (values.get(i * 4 + 3) * 255));
        }
        // Fewer numbers than one stop give a gradient with empty arrays rather than an error.
        return new AnimatableGradientColorValue(Collections.singletonList(new Keyframe<>(new GradientColor(positions, colors))));
    }

    public static AnimatableIntegerValue readColorSource(JsonReader reader, LottieComposition composition) throws IOException {
        List<Float> values = readStatic(reader);
        return values.isEmpty() ? new AnimatableIntegerValue()
                : new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(Math.round(values.get(0)))));
    }

    public static AnimatablePointValue readLayer(JsonReader reader, LottieComposition composition) throws IOException {
        List<Float> values = readStatic(reader);
        // Missing coordinates default to 0, so [] gives (0, 0) and [5] gives (5, 0).
        float x = values.size() > 0 ? values.get(0) : 0f;
        float y = values.size() > 1 ? values.get(1) : 0f;
        return new AnimatablePointValue(Collections.singletonList(new Keyframe<>(new PointF(x, y))));
    }

    public static AnimatableFloatValue readColorStop(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.parseFloat(reader, composition);
    }

    /** The numbers of the object's "k" entry: one number or a flat array of numbers. */
    static List<Float> readStatic(JsonReader reader) throws IOException {
        List<Float> values = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys other than "k" are skipped whole, and a "k" array keeps only its numbers, so an
            // array of keyframe objects leaves the list empty. For example, {"a": 1, "k": [10,
            // 20]} gives [10, 20].
            if (!"k".equals(reader.nextName())) {
                reader.skipValue();
            } else if (reader.peek() == JsonReader.Token.NUMBER) {
                values.add((float) reader.nextDouble());
            } else {
                reader.beginArray();
                while (reader.hasNext()) {
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                        values.add((float) reader.nextDouble());
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endArray();
            }
        }
        reader.endObject();
        return values;
    }
}
