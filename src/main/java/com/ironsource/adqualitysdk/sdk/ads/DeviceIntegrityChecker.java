/*
 * Runs ten local device checks in a fixed order and gathers the ones that fired into an
 * IntegrityResult. checkIntegrity is the only entry point. It calls each private check once,
 * appends that check's code to a list and raises one of four category flags: root, hook, debugger
 * or emulator. The checks probe paths, read a file, query the package manager, look up a class by
 * name, run commands and try a local socket. Most of them swallow their own exceptions, so a probe
 * that fails counts as not detected.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Client-side device integrity checks. Every check that fires adds its code to the result.
 */
public final class DeviceIntegrityChecker {

    /**
     * Codes stored in IntegrityResult.detections. checkIntegrity maps 10 to 13 to the root flag,
     * 15 to 17 to the hook flag, 18 and 19 to the debugger flag, and 20 to the emulator flag.
     */
    static final int ROOT_SU_BINARY        = 10;
    static final int ROOT_MAGISK           = 11;
    static final int ROOT_FRIDA            = 12;
    static final int ROOT_BINARY_FILE      = 13;
    static final int HOOK_XPOSED_PRESENT   = 15;
    static final int HOOK_PACKAGE_INSTALLED= 16;
    static final int HOOK_SUSPICIOUS_FILE  = 17;
    static final int DEBUGGER_ATTACHED     = 18;
    static final int DEBUGGER_COMMAND      = 19;
    static final int EMULATOR_HEURISTIC    = 20;

    /**
     * Paths probed by checkRootBinaries; the first one that exists is enough for code 13.
     */
    public static final String[] ROOT_BINARY_PATHS = {
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
    };

    /**
     * Names looked up by checkRootPackages; any installed one yields code 16 and sets the hook
     * flag, not the root flag.
     */
    public static final String[] ROOT_PACKAGE_NAMES = {
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
    };

    public static final String[] SUSPICIOUS_FILE_PATHS = {
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
    };

    /**
     * Paths probed by checkEmulatorFiles for code 20; the paths for code 17 work the same way.
     */
    public static final String[] EMULATOR_FILE_PATHS = {
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
            StringFog.decrypt("",""),
    };

    /**
     * Every check runs regardless of earlier results, so codes appear in check order. For example,
     * if only the su check and an attached debugger fire, the list is [10, 18, 19], because
     * checkDebugCommand also returns true while a debugger is connected. The context must be
     * non-null for the package lookup.
     */
    public static IntegrityResult checkIntegrity(Context context) {
        ArrayList<Integer> triggered = new ArrayList<>();
        boolean rootSignals = false, hookSignals = false, debugSignals = false, emuSignals = false;

        if (checkSuBinary()) { triggered.add(ROOT_SU_BINARY); rootSignals = true; }
        if (checkFileMarkers()) { triggered.add(ROOT_MAGISK); rootSignals = true; }
        if (checkFridaPort()) { triggered.add(ROOT_FRIDA); rootSignals = true; }
        if (checkRootBinaries()) { triggered.add(ROOT_BINARY_FILE); rootSignals = true; }
        if (checkXposedPresent()) { triggered.add(HOOK_XPOSED_PRESENT); hookSignals = true; }
        if (checkRootPackages(context)) { triggered.add(HOOK_PACKAGE_INSTALLED); hookSignals = true; }
        if (checkSuspiciousFiles()) { triggered.add(HOOK_SUSPICIOUS_FILE); hookSignals = true; }
        if (Debug.isDebuggerConnected()) { triggered.add(DEBUGGER_ATTACHED); debugSignals = true; }
        if (checkDebugCommand()) { triggered.add(DEBUGGER_COMMAND); debugSignals = true; }
        if (checkEmulatorFiles()) { triggered.add(EMULATOR_HEURISTIC); emuSignals = true; }

        return new IntegrityResult(rootSignals, hookSignals, debugSignals, emuSignals, triggered);
    }

    private static boolean checkSuBinary() {
        try {
            // Scans the command's standard output line by line in lower case, and a line
            // containing either marker returns true at once. The finally block still closes the
            // reader and destroys the process on that early return. Any failure, such as a missing
            // command, gives false.
            Process proc = Runtime.getRuntime().exec(StringFog.decrypt("",""));
            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.toLowerCase();
                    if (line.contains(StringFog.decrypt("",""))
                            || line.contains(StringFog.decrypt("",""))) {
                        return true;
                    }
                }
            } finally {
                reader.close();
                proc.destroy();
            }
            proc.waitFor();
        } catch (Throwable ignored) { }
        return false;
    }

    private static boolean checkFileMarkers() {
        BufferedReader reader = null;
        try {
            // A missing or unreadable file throws, the exception is swallowed and the result is
            // false; the reader is closed only if it was opened.
            reader = new BufferedReader(new FileReader(StringFog.decrypt("","")));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.toLowerCase();
                if (line.contains(StringFog.decrypt("",""))
                        || line.contains(StringFog.decrypt("",""))
                        || line.contains(StringFog.decrypt("",""))
                        || line.contains(StringFog.decrypt("",""))) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        } finally {
            if (reader != null) {
                try { reader.close(); } catch (Throwable ignored) { }
            }
        }
        return false;
    }

    /** Tries a local connection on port 27042 with a 100 ms timeout. */
    private static boolean checkFridaPort() {
        Socket s = null;
        try {
            s = new Socket();
            // A connect that completes within 100 ms means something is listening; a refusal or
            // timeout throws and gives false.
            s.connect(new InetSocketAddress(StringFog.decrypt("",""), 27042), 100);
            return true;
        } catch (Throwable ignored) {
            return false;
        } finally {
            if (s != null) { try { s.close(); } catch (Throwable ignored) { } }
        }
    }

    private static boolean checkRootBinaries() {
        for (String path : ROOT_BINARY_PATHS) {
            try {
                // A SecurityException skips only this path, and the loop goes on to the next one.
                if (new File(path).exists()) return true;
            } catch (SecurityException ignored) { }
        }
        return false;
    }

    private static boolean checkRootPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : ROOT_PACKAGE_NAMES) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the return means the package is installed.
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (Throwable ignored) { }
        }
        return false;
    }

    private static boolean checkXposedPresent() {
        try {
            // Only ClassNotFoundException is caught; other errors from loading or initializing the
            // class propagate out of checkIntegrity.
            Class.forName(StringFog.decrypt("",""));
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }

    private static boolean checkSuspiciousFiles() {
        for (String path : SUSPICIOUS_FILE_PATHS) {
            try {
                if (new File(path).exists()) return true;
            } catch (SecurityException ignored) { }
        }
        return false;
    }

    private static boolean checkEmulatorFiles() {
        for (String path : EMULATOR_FILE_PATHS) {
            try {
                if (new File(path).exists()) return true;
            } catch (SecurityException ignored) { }
        }
        return false;
    }

    /**
     * True when a debugger is connected, or when the first output line of the command
     * equals the expected value.
     */
    private static boolean checkDebugCommand() {
        try {
            if (Debug.isDebuggerConnected()) {
                return true;
            }
            // Only the first output line is read. waitFor runs before the trimmed comparison.
            Process proc = Runtime.getRuntime().exec(StringFog.decrypt("",""));
            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            try {
                String line = reader.readLine();
                proc.waitFor();
                return line != null && line.trim().equals(StringFog.decrypt("",""));
            } finally {
                reader.close();
            }
        } catch (Throwable ignored) {
            return false;
        }
    }
}
