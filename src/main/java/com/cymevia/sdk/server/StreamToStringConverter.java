package com.cymevia.sdk.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class StreamToStringConverter {

    /** Reads the stream to its end in the charset (UTF-8 when null), keeping line breaks when asked, and closes it. */
    public static String readStream(InputStream inputStream, String charsetName, boolean keepLineBreaks) throws IOException {
        Charset charset = charsetName != null ? Charset.forName(charsetName) : StandardCharsets.UTF_8;
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                if (keepLineBreaks) {
                    builder.append('\n');
                }
            }
        }
        return builder.toString();
    }
}
