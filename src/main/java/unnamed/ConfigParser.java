package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads a {@link GradientStroke} from a {@link JsonReader}.
 *
 * <p>Top-level keys are matched by their position in {@link #TOP_KEYS}; unknown keys are skipped.
 */
public class ConfigParser {
    public static final JsonReader.Options TOP_KEYS = JsonReader.Options.of("", "", "", "", "", "", "", "", "", "", "", "");
    public static final JsonReader.Options LAYER_KEYS = JsonReader.Options.of("", "");
    public static final JsonReader.Options STOP_KEYS = JsonReader.Options.of("", "");

    public static GradientStroke parse(JsonReader reader, LottieComposition resources) throws IOException {
        List<AnimatableFloatValue> ninePatchStops = new ArrayList<>();
        float alpha = 0f;
        String name = null;
        GradientType gradientType = null;
        AnimatableGradientColorValue transform = null;
        AnimatablePointValue fillLayer = null;
        AnimatablePointValue strokeLayer = null;
        AnimatableFloatValue colorStop = null;
        ShapeStroke.LineCapType blendMode = null;
        ShapeStroke.LineJoinType spreadTileMode = null;
        AnimatableFloatValue nineSliceStop = null;
        boolean shouldSaveSVG = false;
        AnimatableIntegerValue cachedColorSource = null;

        while (reader.hasNext()) {
            int selectedIndex = reader.selectName(TOP_KEYS);
            switch (selectedIndex) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    reader.beginObject();
                    int layerIndex = -1;
                    while (reader.hasNext()) {
                        int layerKeyIndex = reader.selectName(LAYER_KEYS);
                        switch (layerKeyIndex) {
                            case 0:
                                layerIndex = reader.nextInt();
                                break;
                            case 1:
                                transform = ConfigReaders.readTransform(reader, resources, layerIndex);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    cachedColorSource = ConfigReaders.readColorSource(reader, resources);
                    break;
                case 3:
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    fillLayer = ConfigReaders.readLayer(reader, resources);
                    break;
                case 5:
                    strokeLayer = ConfigReaders.readLayer(reader, resources);
                    break;
                case 6:
                    colorStop = ConfigReaders.readColorStop(reader, resources);
                    break;
                case 7:
                    blendMode = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 8:
                    spreadTileMode = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 9:
                    alpha = (float) reader.nextDouble();
                    break;
                case 10:
                    shouldSaveSVG = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        String triggerType = null;
                        AnimatableFloatValue nineSlice = null;
                        while (reader.hasNext()) {
                            int nineSliceKeyIndex = reader.selectName(STOP_KEYS);
                            switch (nineSliceKeyIndex) {
                                case 0:
                                    triggerType = reader.nextString();
                                    break;
                                case 1:
                                    nineSlice = ConfigReaders.readColorStop(reader, resources);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                        if ("".equals(triggerType)) {
                            nineSliceStop = nineSlice;
                        } else if ("".equals(triggerType) || "".equals(triggerType)) {
                            resources.setHasDashPattern(true);
                            ninePatchStops.add(nineSlice);
                        }
                    }
                    reader.endArray();
                    // A single entry is duplicated so the list always holds at least a pair.
                    if (ninePatchStops.size() == 1) {
                        ninePatchStops.add(ninePatchStops.get(0));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        if (cachedColorSource == null) {
            cachedColorSource = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
        }

        return new GradientStroke(
                name, gradientType, transform, cachedColorSource,
                fillLayer, strokeLayer, colorStop,
                blendMode, spreadTileMode, alpha,
                ninePatchStops, nineSliceStop, shouldSaveSVG
        );
    }
}
