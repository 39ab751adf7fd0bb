/*
 * Finds the current process's name by reading the first line of /proc/<pid>/cmdline and caches the
 * pid and name in static fields, so the file is read again only while no name has been stored.
 * openReader lifts the StrictMode disk-read restriction just while the file is opened.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.process;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ProcessName {
    public static String processName;
    public static int pid;

    public static String getProcessName() {
        // A failed read leaves the name null, so the next call tries again.
        if (processName == null) {
            // A pid of zero means it has not been fetched yet.
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }
            if (pid > 0) {
                BufferedReader bufferedReader = null;
                try {
                    StringBuilder stringBuilder = new StringBuilder(25);
                    stringBuilder.append("/proc/").append(pid).append("/cmdline");
                    bufferedReader = openReader(stringBuilder.toString());
                    // trim strips every leading and trailing character at or below a space, which
                    // removes trailing NUL padding as well as whitespace.
                    processName = bufferedReader.readLine().trim();
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException closeException) {
                        }
                    }
                } catch (IOException e) {
                    // An IOException is swallowed after closing, and the method returns null.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException closeException2) {
                        }
                    }
                } catch (Throwable th) {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException closeException3) {
                        }
                    }
                    // Any other throwable is rethrown once the reader is closed.
                    throw th;
                }
            }
        }
        return processName;
    }

    // Opens the file while temporarily allowing disk reads on the current thread.
    public static BufferedReader openReader(String pathname) throws FileNotFoundException {
        // allowThreadDiskReads returns the previous policy, which is restored in finally even when
        // opening throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            return new BufferedReader(new FileReader(pathname));
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
