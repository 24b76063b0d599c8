/*
 * Reads one text document object from a Lottie JSON stream into DocumentData. Each name the reader
 * matches against EMPTY_DOCUMENT yields an index from 0 to 10, which picks the field to fill, and
 * names that match nothing are skipped along with their values. Any field missing from the object
 * keeps the default set before the loop.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextDocumentParser implements ScalableReader<DocumentData> {
  public static final TextDocumentParser INSTANCE = new TextDocumentParser();

  public static final JsonReader.Options EMPTY_DOCUMENT = JsonReader.Options.of("", "", "", "", "", "", "", "", "", "", "");

  @Override
  public DocumentData parse(JsonReader json, float scale) throws IOException {
    // Defaults when a key is absent: null strings, zero for numbers and colors, CENTER
    // justification, and true for the flag read at index 10.
    String text = null;
    String fontName = null;
    float fontSize = 0;
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    int tracking = 0;
    float lineHeight = 0;
    float baselineShift = 0;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0;

    boolean boldValue = true;

    json.beginObject();
    while (json.hasNext()) {
      switch (json.selectName(EMPTY_DOCUMENT)) {
        case 0:
          text = json.nextString();
          break;
        case 1:
          fontName = json.nextString();
          break;
        case 2:
          fontSize = (float) json.nextDouble();
          break;
        case 3:
          int value = json.nextInt();
          // Out-of-range values such as -1 fall back to CENTER instead of indexing outside the
          // enum's values array.
          if (value > DocumentData.Justification.CENTER.ordinal() || value < 0) {
            justification = DocumentData.Justification.CENTER;
          } else {
            justification = DocumentData.Justification.values()[value];
          }

          break;
        case 4:
          tracking = json.nextInt();
          break;
        case 5:
          baselineShift = (float) json.nextDouble();
          break;

        case 6:
          lineHeight = (float) json.nextDouble();
          break;

        case 7:
          // Both color fields are read through ByteReader.readColor rather than as plain numbers.
          fillColor = ByteReader.readColor(json);
          break;
        case 8:
          strokeColor = ByteReader.readColor(json);
          break;
        case 9:
          strokeWidth = (float) json.nextDouble();
          break;
        case 10:

          boldValue = json.nextBoolean();

          break;
        default:
          // An unknown name must be consumed together with its value, so that the reader is left
          // at the next name.
          json.skipName();
          json.skipValue();
      }
    }
    json.endObject();
    return new DocumentData(text, fontName, fontSize, justification, tracking, baselineShift, lineHeight, fillColor, strokeColor, strokeWidth, boldValue);
  }
}
