package unnamed;

import android.os.Build;

public final class AndroidNativeLoader implements LibraryLinker.NativeLibraryHost {

    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }

    @Override
    public String getLibraryBaseName(String libraryName) {
        int start = 3;
        int end = libraryName.length() - 3;
        return libraryName.substring(start, end);
    }

    @Override
    public String[] getSupportedAbis() {
        if (Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        return TextHelper.isEmpty(Build.CPU_ABI2) ? new String[]{Build.CPU_ABI} : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    @Override
    public String mapLibraryFileName(String path) {
        return path.startsWith("lib") && path.endsWith("") ? path : System.mapLibraryName(path);
    }

    @Override
    public void loadAbsolute(String path) {
        System.load(path);
    }
}
