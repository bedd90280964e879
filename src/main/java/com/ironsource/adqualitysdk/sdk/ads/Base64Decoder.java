/*
 * Decodes a Base64 string into bytes through a lookup table. Each table entry is a 6-bit value, or
 * a negative marker for a skipped or padding character. Whole groups of four valid characters take
 * a fast path. Any group holding a marker is replayed one character at a time through a small
 * state machine. Malformed input leaves the labelled block and ends in an
 * IllegalArgumentException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Base64Decoder {

    /**
     * Input is converted with getBytes in the platform default charset, and a null argument throws
     * NullPointerException.
     */
    public static byte[] decode(String base64) {
        byte[] inputByteArray = base64.getBytes();
        int lenInputByteArray = inputByteArray.length;
        // Upper bound on the output, since four characters carry at most three bytes; for example,
        // 8 input bytes reserve 6.
        int capacity = lenInputByteArray * 3 / 4;
        byte[] outputByteArray = new byte[capacity];
        int[] decodeTable = Base64Table.decodeTable;
        int i = 0;
        // characters collected for the current group; 4 and 5 mean padding has been seen
        int iCheckByte = 0;
        int iSBInput = 0;
        int j = 0;
        decoding:
        {
            while (i < lenInputByteArray) {
                if (iCheckByte == 0) {
                    // fast path for whole groups of four valid characters
                    while (i + 4 <= lenInputByteArray) {
                        iSBInput = decodeTable[inputByteArray[i] & 0xFF] << 18
                                | decodeTable[inputByteArray[i + 1] & 0xFF] << 12
                                | decodeTable[inputByteArray[i + 2] & 0xFF] << 6
                                | decodeTable[inputByteArray[i + 3] & 0xFF];
                        // Any negative entry keeps the sign bit set after its shift, so a skipped
                        // or padding character anywhere in the group stops the fast path, and the
                        // group is redone below.
                        if (iSBInput < 0) {
                            break;
                        }
                        outputByteArray[j + 2] = (byte) iSBInput;
                        outputByteArray[j + 1] = (byte) (iSBInput >> 8);
                        outputByteArray[j] = (byte) (iSBInput >> 16);
                        j += 3;
                        i += 4;
                    }
                    // Everything was consumed by whole groups, so go straight to the tail
                    // handling.
                    if (i >= lenInputByteArray) {
                        break;
                    }
                }
                int iCurrent = decodeTable[inputByteArray[i] & 0xFF];
                i++;
                // -1 marks a skipped character, -2 the padding character
                switch (iCheckByte) {
                    // In every state, a skipped character leaves the state unchanged, and any
                    // other negative value that is not expected there aborts to the exception.
                    case 0:
                        if (iCurrent >= 0) {
                            iSBInput = iCurrent;
                            iCheckByte++;
                        } else if (iCurrent != -1) {
                            break decoding;
                        }
                        break;
                    case 1:
                        if (iCurrent >= 0) {
                            iSBInput = (iSBInput << 6) | iCurrent;
                            iCheckByte++;
                        } else if (iCurrent != -1) {
                            break decoding;
                        }
                        break;
                    case 2:
                        if (iCurrent >= 0) {
                            iSBInput = (iSBInput << 6) | iCurrent;
                            iCheckByte++;
                        } else if (iCurrent == -2) {
                            // Padding after two characters: 12 bits are held, and shifting out the
                            // 4 filler bits leaves one byte; state 4 then requires a second
                            // padding character.
                            outputByteArray[j] = (byte) (iSBInput >> 4);
                            j++;
                            iCheckByte = 4;
                        } else if (iCurrent != -1) {
                            break decoding;
                        }
                        break;
                    case 3:
                        if (iCurrent >= 0) {
                            iSBInput = (iSBInput << 6) | iCurrent;
                            outputByteArray[j + 2] = (byte) iSBInput;
                            outputByteArray[j + 1] = (byte) (iSBInput >> 8);
                            outputByteArray[j] = (byte) (iSBInput >> 16);
                            j += 3;
                            iCheckByte = 0;
                        } else if (iCurrent == -2) {
                            // Padding after three characters: 18 bits are held, and dropping the 2
                            // filler bits leaves two bytes; state 5 then accepts only skipped
                            // characters.
                            outputByteArray[j + 1] = (byte) (iSBInput >> 2);
                            outputByteArray[j] = (byte) (iSBInput >> 10);
                            j += 2;
                            iCheckByte = 5;
                        } else if (iCurrent != -1) {
                            break decoding;
                        }
                        break;
                    case 4:
                        if (iCurrent == -2) {
                            iCheckByte++;
                        } else if (iCurrent != -1) {
                            break decoding;
                        }
                        break;
                    case 5:
                        if (iCurrent != -1) {
                            break decoding;
                        }
                        break;
                }
            }
            // State 1 is a lone 6-bit character and state 4 is a single padding where two were
            // needed, so both throw. States 2 and 3 flush 1 or 2 bytes, so unpadded input is
            // accepted.
            switch (iCheckByte) {
                case 1:
                case 4:
                    break decoding;
                case 2:
                    outputByteArray[j] = (byte) (iSBInput >> 4);
                    j++;
                    break;
                case 3:
                    int i2 = j + 1;
                    outputByteArray[j] = (byte) (iSBInput >> 10);
                    j += 2;
                    outputByteArray[i2] = (byte) (iSBInput >> 2);
                    break;
            }
            // Trims the output when padding or skipped characters yielded fewer bytes than
            // reserved; for example, four characters ending in one padding reserve 3 and produce
            // 2.
            if (j != outputByteArray.length) {
                byte[] byteArray = new byte[j];
                System.arraycopy(outputByteArray, 0, byteArray, 0, j);
                return byteArray;
            }

            return outputByteArray;
        }
        // Reached only through a break out of the labelled block on malformed input.
        throw new IllegalArgumentException(StringFog.decrypt("", ""));
    }
}
