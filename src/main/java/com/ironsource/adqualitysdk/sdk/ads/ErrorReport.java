/*
 * Builds a list of diagnostic entries for an error. With an event logger, it walks the logger's
 * parent chain and adds one entry for each logger that has a dispatcher, taken from that
 * dispatcher's config class, name and method and a computed level. Without a logger, it adds a
 * single entry made from the message. In both cases it then appends the Java stack frames that
 * lead into the outermost ActionDispatcher frame.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;

public final class ErrorReport extends DebugListWrapper {
    public ErrorReport(String message, String displayType, EventLogger log) {
        super(message, displayType);
        if (log != null) {
            AdEventManager tracker = log.owner;
            String adId = null;
            if (tracker != null) {
                adId = tracker.adConfig.data.name;
            }

            String sessionKey = null;
            if (tracker != null) {
                sessionKey = tracker.adConfig.data.className;
            }

            ArrayList logs = new ArrayList();
            EventLogger current = log;

            // The outer loop runs exactly once because of the break after the entries are added.
            while (true) {
                // Collection stops at the first logger without a dispatcher, even if an ancestor
                // further up has one.
                while (current != null && current.dispatcher != null) {
                    logs.add(current);
                    current = current.parent;
                }

                Iterator classCode = logs.iterator();

                while (classCode.hasNext()) {
                    EventLogger log2 = (EventLogger) classCode.next();
                    ActionDispatcher dispatcher = log2.dispatcher;
                    ConfigEntry cfg = dispatcher.config;
                    String qualifiedName = cfg.className + StringFog.decrypt("", "") + cfg.name;
                    String location = StringFormatter.format("aJ4O2g==\n", "Ru18tlR0dxc=\n", new StringBuilder()
                            .append(StringFog.decrypt("", ""))
                            .append(cfg.className)
                            .append(StringFog.decrypt("", ""))
                            .append(cfg.name));
                    String reportedId = null;
                    // The ad id is reported only when the session key equals the config class and
                    // the ad id differs from the config name. For example, a matching class with
                    // different names gives the ad id, while the same name gives null.
                    if (adId != null && sessionKey != null && sessionKey.equals(cfg.className) && !adId.equals(cfg.name)) {
                        reportedId = adId;
                    }

                    String method = dispatcher.methodName;
                    int line = dispatcher.getLine();
                    int level = line + log2.getDepth() - 1;
                    DiagnosticInfo entry = new DiagnosticInfo(qualifiedName, method, location, level, reportedId);
                    entries.add(entry);
                }
                break;
            }
        } else {
            // Without a logger, the message and display type serve as name and method, with level
            // 0 and no reported id.
            String content = StringFormatter.format("AlI+ZztN865AQ39jJkf+\n", "LzFRCVUokNo=\n", new StringBuilder()
                    .append(message));
            DiagnosticInfo entry = new DiagnosticInfo(message, displayType, content, 0, null);
            entries.add(entry);
        }

        // A fresh Exception supplies the current stack, with index 0 as the innermost frame.
        StackTraceElement[] trace = (new Exception()).getStackTrace();
        ArrayList frames = new ArrayList();
        String dispatcherClass = ActionDispatcher.class.getName();

        // The loop walks from the outermost frame inward and inserts each frame at the front,
        // which keeps innermost-first order. It stops at the outermost ActionDispatcher frame,
        // which is left out. If no such frame exists, the whole stack is kept, including this
        // constructor.
        for (int i = trace.length - 1; i >= 0; --i) {
            StackTraceElement element = trace[i];
            if (element.getClassName().equals(dispatcherClass)) {
                break;
            }

            frames.add(0, element);
        }

        Iterator frameIterator = frames.iterator();

        while (frameIterator.hasNext()) {
            StackTraceElement element = (StackTraceElement) frameIterator.next();
            String clsName = element.getClassName();
            String mthName = element.getMethodName();
            String fileName = element.getFileName();
            int lineNumber = element.getLineNumber();
            DiagnosticInfo entry = new DiagnosticInfo(clsName, mthName, fileName, lineNumber, null);
            entries.add(entry);
        }

    }
}
