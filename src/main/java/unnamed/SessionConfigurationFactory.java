/*
 * Builds a camera2 SessionConfiguration by passing the session type, output configurations,
 * executor and state callback unchanged to its constructor, which exists from API level 28.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

public final class SessionConfigurationFactory {
    public static SessionConfiguration createSessionConfiguration(int sessionType, List outputConfigs, Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        return new SessionConfiguration(sessionType, outputConfigs, executor, stateCallback);
    }
}
