/*
 * Finds the current process name from three sources tried in order, each used only while the name
 * is still null or empty: a reflective static method call, a file read, then the running-process
 * list matched by pid. The names for these lookups come from xorToString at run time.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

/***
 * <p>여러 방법으로 현재 프로세스 이름을 가져오며, 이 이름이 앱의 패키지 이름과 일치할 경우
 * 메인 프로세스로 간주함.</p>
 */
public class ProcessNameResolver {

  /** XORs the data in place with the repeating key. */
  private static byte[] xorBytes(byte[] data, byte[] key) {
    // Works in place: the same array is returned with each byte XORed, while c walks the key
    // cyclically.
    int a = 0;
    int b = data.length;
    int c = key.length;

    while (a < b + ProcessNameResolver.class.getName().length() - ProcessNameResolver.class.getName().length()) {
      // c starts at key.length, so the first pass resets it to 0; with a 3-byte key and 5 data
      // bytes, the key indices used are 0, 1, 2, 0, 1.
      if (c <= 0 || c >= key.length) {
        c = 0;
      }
      data[a] = (byte) (data[a] ^ key[c]);
      a += 1;
      c++;
    }
    return data;
  }

  /**
   * Returns android process name of the given context
   *
   * @param context
   * @return process name
   */
  public static String getProcessName(Context context) {
    String processName = "";
    try {
      Class<?> targetClass = Class.forName(
          xorToString(new byte[]{},
              new byte[]{}),
          false, Application.class.getClassLoader());
      Method nameMethod = targetClass.getDeclaredMethod(
          xorToString(new byte[]{},
              new byte[]{}));
      nameMethod.setAccessible(true);
      // The null receiver means the looked-up method must be static; a non-String result leaves
      // the name empty.
      Object result = nameMethod.invoke(null);
      if (result instanceof String) {
        processName = (String) result;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (processName == null || processName.isEmpty()) {
      FileInputStream inputStream = null;
      try {
        inputStream = new FileInputStream(
            xorToString(new byte[]{},
                new byte[]{}));
        byte[] buffer = new byte[256];
        int len = 0;
        int b;
        // read() returns -1 at end of file and 0 on a NUL byte; both stop the loop, so the text
        // ends at the first NUL.
        while ((b = inputStream.read()) > 0) {
          buffer[len++] = (byte) b;
        }
        processName = new String(buffer, 0, len, StandardCharsets.UTF_8);
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        try {
          if (inputStream != null) {
            inputStream.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    if (processName == null || processName.isEmpty()) {
      int currentPid = android.os.Process.myPid();
      ActivityManager manager = (ActivityManager) context.getSystemService(xorToString(new byte[]{},
          new byte[]{}));
      // A missing service throws here, unlike the earlier sources, whose failures are only
      // printed.
      if (manager == null) {
        throw new NullPointerException(
            xorToString(new byte[]{},
                new byte[]{}));
      }
      List<ActivityManager.RunningAppProcessInfo> processes =
          manager.getRunningAppProcesses();
      if (processes != null) {
        for (ActivityManager.RunningAppProcessInfo process
            : processes) {
          if (process.pid == currentPid) {
            processName = process.processName;
            break;
          }
        }
      }
    }
    return processName != null ? processName : "";
  }

  /**
   * This also changes data itself, since xorBytes works in place, before the bytes are decoded as
   * UTF-8.
   */
  public static String xorToString(byte[] data, byte[] key) {
    byte[] b = xorBytes(data, key);
    return new String(b, StandardCharsets.UTF_8);
  }


  public static boolean isMainProcess(Context context) {
    return context.getPackageName().equals(ProcessNameResolver.getProcessName(context));
  }
}
