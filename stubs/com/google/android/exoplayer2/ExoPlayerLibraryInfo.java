// Stand-in for ExoPlayer's com.google.android.exoplayer2.ExoPlayerLibraryInfo (ExoPlayer is not served): keeps
// the names of registered modules.
package com.google.android.exoplayer2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ExoPlayerLibraryInfo {
    public static final Set<String> registeredModules = new LinkedHashSet<>();

    public static synchronized void registerModule(String name) {
        registeredModules.add(name);
    }
}
