package unnamed;

import java.io.IOException;

public class TextDocumentParser implements ScalableReader<TextDocument> {
  public static final TextDocumentParser INSTANCE = new TextDocumentParser();

  public static final BufferSource.Options EMPTY_DOCUMENT = BufferSource.Options.of("", "", "", "", "", "", "", "", "", "", "");

  @Override
  public TextDocument parse(BufferSource json, float scale) throws IOException {
    String text = null;
    String fontName = null;
    float fontSize = 0;
    TextDocument.Alignment justification = TextDocument.Alignment.CENTER;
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
          if (value > TextDocument.Alignment.CENTER.ordinal() || value < 0) {
            justification = TextDocument.Alignment.CENTER;
          } else {
            justification = TextDocument.Alignment.values()[value];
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
          json.skipValue();
          json.consumeToken();
      }
    }
    json.endObject();
    return new TextDocument(text, fontName, fontSize, justification, tracking, baselineShift, lineHeight, fillColor, strokeColor, strokeWidth, boldValue);
  }
}
