package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads a {@link ParsedConfig} from a {@link BufferSource}.
 *
 * <p>Top-level keys are matched by their position in {@link #TOP_KEYS}; unknown keys are skipped.
 */
public class ConfigParser {
    public static final BufferSource.Preconditions2 TOP_KEYS = BufferSource.Preconditions2.of("", "", "", "", "", "", "", "", "", "", "", "");
    public static final BufferSource.Preconditions2 LAYER_KEYS = BufferSource.Preconditions2.of("", "");
    public static final BufferSource.Preconditions2 STOP_KEYS = BufferSource.Preconditions2.of("", "");

    public static ParsedConfig parse(BufferSource reader, ConfigContext resources) throws IOException {
        List<ColorStop> ninePatchStops = new ArrayList<>();
        float alpha = 0f;
        String name = null;
        GradientType gradientType = null;
        Transform transform = null;
        Layer fillLayer = null;
        Layer strokeLayer = null;
        ColorStop colorStop = null;
        PaintStyles.BlendMode blendMode = null;
        PaintStyles.SpreadMode spreadTileMode = null;
        ColorStop nineSliceStop = null;
        boolean shouldSaveSVG = false;
        ColorSource cachedColorSource = null;

        while (reader.hasNext()) {
            int selectedIndex = reader.nextSelector(TOP_KEYS);
            switch (selectedIndex) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    reader.beginObject();
                    int layerIndex = -1;
                    while (reader.hasNext()) {
                        int layerKeyIndex = reader.nextSelector(LAYER_KEYS);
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
                    blendMode = PaintStyles.BlendMode.values()[reader.nextInt() - 1];
                    break;
                case 8:
                    spreadTileMode = PaintStyles.SpreadMode.values()[reader.nextInt() - 1];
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
                        ColorStop nineSlice = null;
                        while (reader.hasNext()) {
                            int nineSliceKeyIndex = reader.nextSelector(STOP_KEYS);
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
                        if (triggerType.equals("")) {
                            nineSliceStop = nineSlice;
                        } else if (triggerType.equals("") || triggerType.equals("")) {
                            resources.setHasStopList(true);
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
            cachedColorSource = new ColorSource(Collections.singletonList(new ValueHolder<>(100)));
        }

        return new ParsedConfig(
                name, gradientType, transform, cachedColorSource,
                fillLayer, strokeLayer, colorStop,
                blendMode, spreadTileMode, alpha,
                ninePatchStops, nineSliceStop, shouldSaveSVG
        );
    }
}
