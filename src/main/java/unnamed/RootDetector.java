/*
 * Reports whether the device looks rooted or is an emulator by checking for files, running
 * commands and reading the build manufacturer and model. isRooted computes the answer once and
 * caches it in a static field, and the checks run in order and stop at the first hit.
 * Process-based checks count any line of output as a hit and treat an exception as a miss. Strings
 * are kept as byte arrays and recovered by XOR with a repeating key.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class RootDetector {
    /**
     * Null until the first isRooted call, then holds the combined result so later calls skip every
     * check.
     */
    private static Boolean cachedRootResult = null;

    public static boolean isRooted() {
        if (cachedRootResult == null) {
            cachedRootResult = hasRootIndicators() || isEmulatorDevice();
        }
        return cachedRootResult;
    }

    private static boolean hasRootIndicators() {
        return hasRootFile() || hasSuProcess() || canRunSuCommands() || hasOtherRootFile();
    }

    private static boolean hasRootFile() {
        String[] paths = {};
        for (int i = 0; i < 10; i++) {
            File file = new File(paths[i]);
            if (file.exists()) return true;
        }
        return false;
    }

    private static boolean hasSuProcess() {
        Process process = null;
        try {
            String[] commands = {};
            // A command that prints at least one line counts as a hit; finally destroys the
            // process whether or not reading succeeded.
            process = Runtime.getRuntime().exec(commands);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            return line != null;
        } catch (Exception ignored) {
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    private static boolean canRunSuCommands() {
        String[] suCommands = {};

        for (int i = 0; i < 6; i++) {
            String cmd = suCommands[i];
            try {
                if (isCommandAvailable(cmd)) return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    private static boolean hasOtherRootFile() {
        String[] paths = {};
        for (int i = 0; i < 5; i++) {
            File file = new File(paths[i]);
            if (file.exists()) return true;
        }
        return false;
    }

    private static boolean isCommandAvailable(String command) {
        Process process = null;
        try {
            // The decoded prefix and the command form one string, which Runtime.exec splits on
            // whitespace into arguments.
            process = Runtime.getRuntime().exec(decodeString(new byte[]{}, new byte[]{}) + command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine() != null;
        } catch (Exception ignored) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }

    private static boolean isEmulatorDevice() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Both must hold: the manufacturer matches ignoring case, and the lowercased model
        // contains the decoded text.
        return manufacturer.equalsIgnoreCase(decodeString(new byte[]{}, new byte[]{}))
                && model.toLowerCase().contains(decodeString(new byte[]{}, new byte[]{}));
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen + RootDetector.class.getName().length() - RootDetector.class.getName().length(); i++, j++) {
            // Wraps the key index; a key of length 3 over five data bytes uses j = 0, 1, 2, 0, 1.
            if (j >= keyLen) j = 0;
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * The input array is changed in place before the UTF-8 string is built, so each call needs its
     * own array.
     */
    public static String decodeString(byte[] data, byte[] key){
        byte[] result = xorBytes(data,key);
        return new String(result, StandardCharsets.UTF_8);
    }
}
