/*
 * Spring message converter for application/json in UTF-8 that uses fastjson with the charset,
 * parser and serializer settings of its FastJsonConfig. It claims support for every class, parses
 * byte[] or String payloads into the target class, and serializes outgoing payloads to bytes or a
 * string depending on getSerializedPayloadClass, passing strings that are already valid JSON
 * through without reserializing.
 */
package unnamed;

import java.nio.charset.Charset;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.support.config.FastJsonConfig;

import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHeaders;
import org.springframework.messaging.converter.AbstractMessageConverter;
import org.springframework.util.MimeType;

public class JsonMessageConverter extends AbstractMessageConverter {
   /**
    * Read at each conversion, so replacing it through setMapper affects every later call.
    */
   public FastJsonConfig mapper = new FastJsonConfig();

   public JsonMessageConverter() {
      super(new MimeType("application", "json", Charset.forName("UTF-8")));
   }

   public boolean supports(Class<?> clazz) {
      return true;
   }

   public FastJsonConfig getObjectMapper() {
      return this.mapper;
   }

   public boolean canWrite(Object payload, MessageHeaders headers) {
      return this.supports(payload.getClass());
   }

   public Object convertFromInternal(Message<?> message, Class<?> targetClass, Object conversionHint) {
      Object result = null;
      // Payloads other than byte[] or String convert to null.
      Object payload = message.getPayload();
      if (payload instanceof byte[]) {
         byte[] buffer = (byte[])payload;
         // Bytes are decoded with the config's charset regardless of any charset in the message's
         // content type.
         result = JSON.parseObject(buffer, this.mapper.getCharset(), targetClass, this.mapper.getParserConfig(), this.mapper.getParseProcess(), JSON.DEFAULT_PARSER_FEATURE, this.mapper.getFeatures());
      } else if (payload instanceof String) {
         String string = (String)payload;
         result = JSON.parseObject(string, targetClass, this.mapper.getParserConfig(), this.mapper.getParseProcess(), JSON.DEFAULT_PARSER_FEATURE, this.mapper.getFeatures());
      }

      return result;
   }

   public boolean canRead(Message<?> message, Class<?> clazz) {
      return this.supports(clazz);
   }

   public Object convertToInternal(Object payload, MessageHeaders headers, Object conversionHint) {
      Object value = null;
      // For byte output a valid JSON string is only encoded with the config's charset; any other
      // string, such as abc, is serialized as a JSON string literal.
      if (byte[].class == this.getSerializedPayloadClass()) {
         if (payload instanceof String) {
            String json = (String)payload;
            if (JSON.isValid(json)) {
               value = json.getBytes(this.mapper.getCharset());
               return value;
            }
         }

         value = JSON.toJSONBytes(this.mapper.getCharset(), payload, this.mapper.getSerializeConfig(), this.mapper.getSerializeFilters(), this.mapper.getDateFormat(), JSON.DEFAULT_GENERATE_FEATURE, this.mapper.getSerializerFeatures());
      } else if (payload instanceof String && JSON.isValid((String)payload)) {
         value = payload;
      } else {
         value = JSON.toJSONString(payload, this.mapper.getSerializeConfig(), this.mapper.getSerializeFilters(), this.mapper.getDateFormat(), JSON.DEFAULT_GENERATE_FEATURE, this.mapper.getSerializerFeatures());
      }

      return value;
   }

   public void setMapper(final FastJsonConfig mapper) {
      this.mapper = mapper;
   }
}
