package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;

final class PClosure2x5x3 extends BaseTask {
    // Control-flow counters.
    private static int flowState = 1;
    private static char gridWidth = '\u0004';
    private static int flowCounter;
    private static char[] grid = {};
    private PClosure2x5 parent;
    private String key;

    PClosure2x5x3(PClosure2x5 pClosure2x5, String str) {
        this.parent = pClosure2x5;
        this.key = str;
    }

    @Override
    public final void perform() {
        int i = flowCounter + 61;
        flowState = i % 128;
        int i2 = i % 2;
        SettingsHolder.access$12700(this.parent.callbacks.holder).putValues(decode((byte) (114 - View.MeasureSpec.getSize(0)), 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern(), Collections.singletonList(this.key));
        int i3 = flowCounter + 81;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes a packed string constant.
    private static String decode(byte b, int i, String str) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (PairCipherState.lock) {
            char[] cArr = grid;
            char c = gridWidth;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                PairCipherState.position = 0;
                while (PairCipherState.position < i) {
                    PairCipherState.first = charArray[PairCipherState.position];
                    PairCipherState.second = charArray[PairCipherState.position + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        cArr2[PairCipherState.position] = (char) (PairCipherState.first - b);
                        cArr2[PairCipherState.position + 1] = (char) (PairCipherState.second - b);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / c;
                        PairCipherState.firstColumn = PairCipherState.first % c;
                        PairCipherState.secondRow = PairCipherState.second / c;
                        PairCipherState.secondColumn = PairCipherState.second % c;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = ((c + PairCipherState.firstRow) - 1) % c;
                            PairCipherState.secondRow = ((c + PairCipherState.secondRow) - 1) % c;
                            cArr2[PairCipherState.position] = cArr[(PairCipherState.firstRow * c) + PairCipherState.firstColumn];
                            cArr2[PairCipherState.position + 1] = cArr[(PairCipherState.secondRow * c) + PairCipherState.secondColumn];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = ((c + PairCipherState.firstColumn) - 1) % c;
                            PairCipherState.secondColumn = ((c + PairCipherState.secondColumn) - 1) % c;
                            cArr2[PairCipherState.position] = cArr[(PairCipherState.firstRow * c) + PairCipherState.firstColumn];
                            cArr2[PairCipherState.position + 1] = cArr[(PairCipherState.secondRow * c) + PairCipherState.secondColumn];
                        } else {
                            cArr2[PairCipherState.position] = cArr[(PairCipherState.firstRow * c) + PairCipherState.secondColumn];
                            cArr2[PairCipherState.position + 1] = cArr[(PairCipherState.secondRow * c) + PairCipherState.firstColumn];
                        }
                    }
                    PairCipherState.position += 2;
                }
            }
            return new String(cArr2);
        }
    }
}
