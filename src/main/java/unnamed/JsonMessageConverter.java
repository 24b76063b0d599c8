package unnamed;

import java.nio.charset.Charset;

import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHeaders;
import org.springframework.messaging.converter.AbstractMessageConverter;
import org.springframework.util.MimeType;

public class JsonMessageConverter extends AbstractMessageConverter {
   public ConverterSettings mapper = new ConverterSettings();

   public JsonMessageConverter() {
      super(new MimeType("application", "json", Charset.forName("UTF-8")));
   }

   public boolean supports(Class<?> clazz) {
      return true;
   }

   public ConverterSettings getObjectMapper() {
      return this.mapper;
   }

   public boolean canWrite(Object payload, MessageHeaders headers) {
      return this.supports(payload.getClass());
   }

   public Object convertFromInternal(Message<?> message, Class<?> targetClass, Object conversionHint) {
      Object result = null;
      Object payload = message.getPayload();
      if (payload instanceof byte[]) {
         byte[] buffer = (byte[])payload;
         result = JsonCodec.decodeBytes(buffer, this.mapper.getCharset(), targetClass, this.mapper.getTypeFactory(), this.mapper.getSerializationFeature(), JsonCodec.DECODE_OPTIONS, this.mapper.getEncoding());
      } else if (payload instanceof String) {
         String string = (String)payload;
         result = JsonCodec.decodeString(string, targetClass, this.mapper.getTypeFactory(), this.mapper.getSerializationFeature(), JsonCodec.DECODE_OPTIONS, this.mapper.getEncoding());
      }

      return result;
   }

   public boolean canRead(Message<?> message, Class<?> clazz) {
      return this.supports(clazz);
   }

   public Object convertToInternal(Object payload, MessageHeaders headers, Object conversionHint) {
      Object value = null;
      if (byte[].class == this.getSerializedPayloadClass()) {
         if (payload instanceof String) {
            String json = (String)payload;
            if (JsonCodec.isJson(json)) {
               value = json.getBytes(this.mapper.getCharset());
               return value;
            }
         }

         value = JsonCodec.writeBytes(this.mapper.getCharset(), payload, this.mapper.getTargetType(), this.mapper.getFeatures(), this.mapper.getOptions(), JsonCodec.ENCODE_OPTIONS, this.mapper.getFlags());
      } else if (payload instanceof String && JsonCodec.isJson((String)payload)) {
         value = payload;
      } else {
         value = JsonCodec.writeValue(payload, this.mapper.getTargetType(), this.mapper.getFeatures(), this.mapper.getOptions(), JsonCodec.ENCODE_OPTIONS, this.mapper.getFlags());
      }

      return value;
   }

   public void setMapper(final ConverterSettings mapper) {
      this.mapper = mapper;
   }
}
