/*
 * Parses power_content.json from the app's assets with Gson on first use and keeps the ContentBean
 * in the single Companion instance for later calls.
 */
package unnamed;

import com.bravadex.naqwtssuaf.entity.ContentBean;
import com.bravadex.naqwtssuaf.init.App;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** The power-saving content (tips, electricity prices, appliance power), read once from the app's assets. */
public final class PowerContent {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private ContentBean contentBean;

        private Companion() {
        }

        /**
         * Synchronized so that concurrent first calls parse once; afterwards the same cached
         * object is returned every time.
         */
        public final synchronized ContentBean getContentBean() {
            if (contentBean == null) {
                // try-with-resources closes the reader even if parsing fails; the text is read as
                // UTF-8.
                try (Reader reader = new InputStreamReader(App.appContext.getAssets().open("power_content.json"), StandardCharsets.UTF_8)) {
                    contentBean = new Gson().fromJson(reader, ContentBean.class);
                } catch (IOException e) {
                    // A missing or unreadable asset becomes an unchecked exception; the cache
                    // stays null, so the next call tries again.
                    throw new IllegalStateException(e);
                }
            }
            return contentBean;
        }
    }
}
