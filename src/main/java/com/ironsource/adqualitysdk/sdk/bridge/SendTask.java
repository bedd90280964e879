package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class SendTask extends AsyncTask<Object, Object, Object> {
    private static char gridSize = '\u0005';
    private static int branchCounter;
    private static int roundCounter = 1;
    private static char[] cipherTable = {};
    final EventReporter reporter;

    SendTask(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        branchCounter = (roundCounter + 35) % 128;
        EventRequest eventRequest;
        EventReporter.ResultProvider resultProvider;
        if ((branchCounter % 2 != 0 ? '9' : '\'') != '9') {
            eventRequest = (EventRequest) args[0];
            resultProvider = (EventReporter.ResultProvider) args[1];
        } else {
            eventRequest = (EventRequest) args[1];
            resultProvider = (EventReporter.ResultProvider) args[1];
        }
        executeLoad(eventRequest, resultProvider);
        branchCounter = (roundCounter + 33) % 128;
        if ((branchCounter % 2 != 0 ? '-' : '2') != '-') {
            return null;
        }
        throw new NullPointerException();
    }

    private void executeLoad(EventRequest request, EventReporter.ResultProvider resultProvider) {
        if (!this.reporter.store.isConnected()) {
            runRequest(request, resultProvider);
            roundCounter = (branchCounter + 43) % 128;
            if (roundCounter % 2 == 0) {
                int quotient = 11 / 0;
            }
            return;
        }
        EventResult result;
        try {
            result = resultProvider.provideResult();
            if (result != null) {
                String resultData = ResultFormatter.format(result);
                Logger3.logInfo(EventReporter.logTag, new StringBuilder().append(decodeText(45 - TextUtils.lastIndexOf("", '0'), (byte) (View.combineMeasuredStates(0, 0) + 47), "").intern()).append(resultData).toString());
                Executor.execute(new ResultTask(request, result));
            } else {
                Executor.execute(new EmptyResultTask(result, request));
            }
        } catch (Exception e) {
            request.onFailure(null, new StringBuilder().append(decodeText(29 - TextUtils.indexOf("", '0', 0, 0), (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 30), "").intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        if (result == null) {
            roundCounter = (branchCounter + 33) % 128;
            return;
        }
        branchCounter = (roundCounter + 19) % 128;
        if ((branchCounter % 2 != 0 ? 'Y' : 11) == 'Y') {
            throw new NullPointerException();
        }
    }

    private void runRequest(EventRequest request, EventReporter.ResultProvider resultProvider) {
        this.reporter.store.addListener(new SendCallback(this, request, resultProvider));
        branchCounter = (roundCounter + 7) % 128;
    }

    // Decodes an embedded string using digraph substitution over the cipher table grid
    private static String decodeText(int length, byte key, String text) {
        char[] kchars = text != null ? text.toCharArray() : null;
        String str;
        synchronized (DecodeState3.lock) {
            char[] tbl = cipherTable;
            char split = gridSize;
            int count = length;
            char[] res = new char[count];
            if (count % 2 != 0) {
                count--;
                res[count] = (char) (kchars[count] - key);
            }
            if (count > 1) {
                for (DecodeState3.index = 0; DecodeState3.index < count; DecodeState3.index += 2) {
                    DecodeState3.first = kchars[DecodeState3.index];
                    DecodeState3.second = kchars[DecodeState3.index + 1];
                    if (DecodeState3.first == DecodeState3.second) {
                        res[DecodeState3.index] = (char) (DecodeState3.first - key);
                        res[DecodeState3.index + 1] = (char) (DecodeState3.second - key);
                    } else {
                        DecodeState3.firstRow = DecodeState3.first / split;
                        DecodeState3.firstCol = DecodeState3.first % split;
                        DecodeState3.secondRow = DecodeState3.second / split;
                        DecodeState3.secondCol = DecodeState3.second % split;
                        int pos1;
                        int pos2;
                        if (DecodeState3.firstCol == DecodeState3.secondCol) {
                            DecodeState3.firstRow = (DecodeState3.firstRow + split - 1) % split;
                            DecodeState3.secondRow = (DecodeState3.secondRow + split - 1) % split;
                            pos1 = (DecodeState3.firstRow * split) + DecodeState3.firstCol;
                            pos2 = (DecodeState3.secondRow * split) + DecodeState3.secondCol;
                            res[DecodeState3.index] = tbl[pos1];
                            res[DecodeState3.index + 1] = tbl[pos2];
                        } else if (DecodeState3.firstRow == DecodeState3.secondRow) {
                            DecodeState3.firstCol = (DecodeState3.firstCol + split - 1) % split;
                            DecodeState3.secondCol = (DecodeState3.secondCol + split - 1) % split;
                            pos1 = (DecodeState3.firstRow * split) + DecodeState3.firstCol;
                            pos2 = (DecodeState3.secondRow * split) + DecodeState3.secondCol;
                            res[DecodeState3.index] = tbl[pos1];
                            res[DecodeState3.index + 1] = tbl[pos2];
                        } else {
                            pos1 = (DecodeState3.firstRow * split) + DecodeState3.secondCol;
                            pos2 = (DecodeState3.secondRow * split) + DecodeState3.firstCol;
                            res[DecodeState3.index] = tbl[pos1];
                            res[DecodeState3.index + 1] = tbl[pos2];
                        }
                    }
                }
            }
            str = new String(res);
        }
        return str;
    }
}
