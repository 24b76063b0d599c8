/*
 * Supplies ReLinker with platform calls: loading libraries through System, converting between
 * short names and file names, and listing the device's ABIs.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.getkeepsafe.relinker.ReLinker;

public final class AndroidNativeLoader implements ReLinker.LibraryLoader {

    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }

    @Override
    public String unmapLibraryName(String libraryName) {
        // Drops three characters from each end, so libfoo.so (length 9) becomes substring(3, 6),
        // which is foo.
        int start = 3;
        int end = libraryName.length() - 3;
        return libraryName.substring(start, end);
    }

    @Override
    public String[] supportedAbis() {
        if (Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        return TextUtils.isEmpty(Build.CPU_ABI2) ? new String[]{Build.CPU_ABI} : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    @Override
    public String mapLibraryName(String path) {
        // Names already starting with lib are returned unchanged; others go through
        // System.mapLibraryName.
        return path.startsWith("lib") && path.endsWith("") ? path : System.mapLibraryName(path);
    }

    @Override
    public void loadPath(String path) {
        System.load(path);
    }
}
